/*
 * Carries one optional email, mapped by LoganSquare to the JSON key "email".
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class RequestSendPasswordResetEmail(@JsonField(name = ["email"]) var email: String? = null)
