/*
 * Holds the optional userId and days values that LoganSquare maps to the JSON keys "user_id" and
 * "days".
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class RequestGetUserProgressChart(
        @JsonField(name = ["user_id"]) var userId: String? = null,
        @JsonField(name = ["days"]) var days: Int? = null
)
