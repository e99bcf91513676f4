package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model object serialized with LoganSquare
 *
 * Request Get Category List Entity
 */
@JsonObject
public class RequestGetCategoryList(@JsonField(name = arrayOf("user_id")) var userId: String? = null,
                                    @JsonField(name = arrayOf("object_id")) var objectId: String? = null,
                                    @JsonField(name = arrayOf("object_type")) var objectType: String = "Module")
