/*
 * Holds the result of an authentication call: a token string and a User, either of which stays
 * null when the JSON lacks it.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model class of authentication response.
 */
@JsonObject
class ResponseAuth() {
    /**
     * Authentication token
     */
    @JsonField(name = arrayOf("token"))
    var token: String? = null

    /**
     * User model
     */
    @JsonField(name = arrayOf("user"))
    var user: User? = null

    /**
     * Lets the two properties be set at once.
     */
    constructor(token : String?, user : User?) : this() {
        this.token = token;
        this.user = user;
    }
}
