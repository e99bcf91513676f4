package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Both fields stay null when the key is missing. categories is also null when its value is not an
 * array.
 */
@JsonObject
class Module(
    @JsonField(name = arrayOf("id")) var id: String? = null,
    @JsonField(name = arrayOf("categories")) var categories: ArrayList<CategoryInfo>? = null
)
