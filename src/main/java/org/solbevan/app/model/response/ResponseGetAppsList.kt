/*
 * Holds the apps list response, which carries one nullable Category under the JSON key category.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model class of apps list response.
 *
 */
@JsonObject
class ResponseGetAppsList() {
    /**
     * Category model
     */
    @JsonField(name = arrayOf("category"))
    var category: Category? = null

    /**
     * Sets the category directly.
     */
    constructor(category : Category?) : this() {
        this.category = category;
    }
}
