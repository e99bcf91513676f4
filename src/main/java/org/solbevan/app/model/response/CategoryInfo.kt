/*
 * JSON model for a category's summary counts. The JSON keys for the two counts begin with
 * capitals, unlike their Kotlin property names.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class CategoryInfo(

        @JsonField(name = ["id"])
        var id: String? = null,

        @JsonField(name = ["category"])
        var category: String? = null,

        @JsonField(name = ["NumberOfCategoryApps"])
        var numberOfCategoryApps: Int? = null,

        @JsonField(name = ["NumberOfCompletedCategoryApps"])
        var numberOfCompletedCategoryApps: Int? = null
) {
    /**
     * Built on each read. For example, 3 completed of 10 gives "3/10", and a null count shows as
     * "null".
     */
    val completedNumberString: String
        get() = "$numberOfCompletedCategoryApps/$numberOfCategoryApps"
}
