package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model object serialized with LoganSquare
 *
 * RequestConfirmResetPassword Entity
 */
@JsonObject
public class RequestConfirmResetPassword(@JsonField(name = arrayOf("email")) var email: String? = null,
                                         @JsonField(name = arrayOf("code")) var code: String? = null)
