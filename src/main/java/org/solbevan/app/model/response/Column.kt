/*
 * JSON model for a column of string elements. The title is read from the JSON key "titile",
 * spelled as in the annotation.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Column(
    @JsonField(name = ["elements"])
    var elements: List<String>? = null,

    @JsonField(name = ["titile"])
    var title: String? = null
)
