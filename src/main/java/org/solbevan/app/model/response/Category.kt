/*
 * JSON model that pairs a category id with its list of App entries. Both fields default to null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Category(

    @JsonField(name = ["id"])
    var id: String? = null,

    @JsonField(name = ["apps"])
    var apps: ArrayList<App>? = null
)
