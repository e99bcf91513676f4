/*
 * Holds the category list response, which carries one nullable Module under the JSON key module.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model class of category list response.
 *
 */
@JsonObject
class ResponseGetCategoryList() {
    /**
     * Module model
     */
    @JsonField(name = arrayOf("module"))
    var module: Module? = null

    /**
     * Sets the module directly.
     */
    constructor(module : Module?) : this() {
        this.module = module;
    }
}
