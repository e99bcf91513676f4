/*
 * Holds a nullable list of rows and a nullable tail under the JSON keys rows and tail.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Table(
        @JsonField(name = ["rows"]) var rows: List<Row>? = null,
        @JsonField(name = ["tail"]) var tail: Tail? = null)
