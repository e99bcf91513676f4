/*
 * Holds one nullable word value, mapped to and from the JSON key word.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ResponseGetWordInformation(
        @JsonField(name = ["word"]) var word: Word? = null)
