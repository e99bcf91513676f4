/*
 * Holds a day count and a list of progress values whose entries may be null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Progress(
    @JsonField(name = arrayOf("days")) var days: Int? = null,
    @JsonField(name = arrayOf("progress")) var progress: ArrayList<Int?>? = null
)
