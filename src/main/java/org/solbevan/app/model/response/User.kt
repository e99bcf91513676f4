package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * The signed-in account as the server returns it with a token.
 */
@JsonObject
class User(
    @JsonField(name = ["id"])
    var id: String? = null,

    @JsonField(name = ["email"])
    var email: String? = null
)
