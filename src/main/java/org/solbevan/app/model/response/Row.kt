/*
 * Holds a nullable title and a nullable column list under the JSON keys title and columns.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Row(
        @JsonField(name = ["columns"]) var columns: List<Column>? = null,
        @JsonField(name = ["title"]) var title: String? = null)
