/*
 * Data class holding optional userId and levelId, mapped by LoganSquare to "user_id" and
 * "level_id"; equality compares both.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class RequestSetEnroll(
        @JsonField(name = ["user_id"]) var userId: String? = null,
        @JsonField(name = ["level_id"]) var levelId: String? = null
)
