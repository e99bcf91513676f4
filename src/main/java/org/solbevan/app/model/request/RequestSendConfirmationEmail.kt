/*
 * Holds one optional email that LoganSquare maps to the JSON key "email".
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class RequestSendConfirmationEmail(@JsonField(name = ["email"]) var email: String? = null)
