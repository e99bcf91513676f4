/*
 * Holds email, password and a nested Profile for LoganSquare JSON mapping; profile defaults to a
 * new Profile and is never null.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class RequestRegister(
        @JsonField(name = ["email"]) var email: String? = null,
        @JsonField(name = ["password"]) var password: String? = null,
        @JsonField(name = ["profile"]) var profile: Profile = Profile()
)
