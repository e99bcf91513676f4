/*
 * Holds the parsed "levels" array; the default value lets the JSON mapper construct it with no
 * arguments.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import java.util.ArrayList

@JsonObject
class ResponseGetLevelList(
    @JsonField(name = ["levels"])
    var levels: ArrayList<Level>? = null
)
