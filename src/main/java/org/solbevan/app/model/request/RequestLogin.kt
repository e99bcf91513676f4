package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model object serialized with LoganSquare
 *
 * Request Login Entity
 */
@JsonObject
class RequestLogin(
        @JsonField(name = ["email"]) var email: String? = null,
        @JsonField(name = ["password"]) var password: String? = null
)
