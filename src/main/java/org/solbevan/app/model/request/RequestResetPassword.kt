/*
 * Holds userId, newPassword and repeatPassword, all optional, which LoganSquare maps to "user_id",
 * "new_password1" and "new_password2".
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class RequestResetPassword(
        @JsonField(name = ["user_id"]) var userId: String? = null,
        @JsonField(name = ["new_password1"]) var newPassword: String? = null,
        @JsonField(name = ["new_password2"]) var repeatPassword: String? = null
)
