/*
 * Holds one word's details from a JSON response: its type, pronunciation, a nested Table, and
 * lists of meanings, examples, synonyms and antonyms. Every property defaults to null, so the
 * mapper can build an empty instance and fill it field by field.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class WordInfo(
    @JsonField(name = ["word_type"]) var wordType: String? = null,
    @JsonField(name = ["pronunciation"]) var pronunciation: String? = null,
    @JsonField(name = ["table"]) var table: Table? = null,
    @JsonField(name = ["meanings"]) var meanings: List<String>? = null,
    @JsonField(name = ["examples"]) var examples: List<String>? = null,
    @JsonField(name = ["synonyms_elements"]) var synonymsElements: List<String>? = null,
    @JsonField(name = ["antonyms_elements"]) var antonymsElements: List<String>? = null
)
