/*
 * Holds one nullable progress value, mapped to and from the JSON key progress.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ResponseGetUserProgressChart(
        @JsonField(name = ["progress"]) var progress: Progress? = null)
