/*
 * Holds nullable text and a nullable WordInfo list under the JSON keys text and word_info.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Word(
    @JsonField(name = ["text"]) var text: String? = null,
    @JsonField(name = ["word_info"]) var wordInfo: List<WordInfo>? = null)
