package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model object serialized with LoganSquare
 *
 * RequestCompleteApp Entity
 */
@JsonObject
public class RequestCompleteApp(@JsonField(name = arrayOf("app_id")) var appId: String? = null)
