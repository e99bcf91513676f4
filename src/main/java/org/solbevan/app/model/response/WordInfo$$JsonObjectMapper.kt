/*
 * Converts WordInfo to and from JSON through Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse walks one JSON object field by field and hands each
 * value to parseField, which fills the matching property. The nested "table" value is delegated to
 * a shared Table mapper. serialize writes the properties back in a fixed order and leaves out any
 * that are null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `WordInfo$$JsonObjectMapper` : JsonMapper<WordInfo>() {

    private companion object {
        /**
         * Looked up once and shared by parseField and serialize, so no lookup happens per record.
         */
        val tableMapper = LoganSquare.mapperFor(Table::class.java)
    }

    override fun parse(parser: JsonParser): WordInfo? {
        val instance = WordInfo()
        // A fresh parser has not read any token yet, so it is advanced onto the first one before
        // the type check.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // A top-level value that is not an object yields null rather than an empty WordInfo;
        // skipChildren consumes it if it is an array.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        // Each pass reads a field name, steps onto its value and lets parseField consume it; the
        // loop stops at this object's own END_OBJECT.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // For fields parseField ignores, this skips a whole nested object or array, so the
            // next nextToken lands on the following field name. Handled arrays already end on
            // END_ARRAY, where skipChildren does nothing.
            parser.skipChildren()
        }
        return instance
    }

    /**
     * Names not listed fall through untouched. A list field takes an array's elements as strings;
     * any other value sets the property to null. For example, "meanings": "x" gives null, and
     * "meanings": [] gives an empty list.
     */
    override fun parseField(instance: WordInfo, fieldName: String?, parser: JsonParser) {
        when {
            "antonyms_elements" == fieldName -> {
                if (parser.currentToken == JsonToken.START_ARRAY) {
                    val collection = mutableListOf<String>()
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        collection.add(parser.getValueAsString(null))
                    }
                    instance.antonymsElements = collection
                } else {
                    instance.antonymsElements = null
                }
            }
            "examples" == fieldName -> {
                if (parser.currentToken == JsonToken.START_ARRAY) {
                    val collection = mutableListOf<String>()
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        collection.add(parser.getValueAsString(null))
                    }
                    instance.examples = collection
                } else {
                    instance.examples = null
                }
            }
            "meanings" == fieldName -> {
                if (parser.currentToken == JsonToken.START_ARRAY) {
                    val collection = mutableListOf<String>()
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        collection.add(parser.getValueAsString(null))
                    }
                    instance.meanings = collection
                } else {
                    instance.meanings = null
                }
            }
            "pronunciation" == fieldName -> {
                // Jackson returns string values as they are and gives text for other scalars. It
                // returns the null default for JSON null, objects and arrays.
                instance.pronunciation = parser.getValueAsString(null)
            }
            "synonyms_elements" == fieldName -> {
                if (parser.currentToken == JsonToken.START_ARRAY) {
                    val collection = mutableListOf<String>()
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        collection.add(parser.getValueAsString(null))
                    }
                    instance.synonymsElements = collection
                } else {
                    instance.synonymsElements = null
                }
            }
            "table" == fieldName -> {
                // The parser already sits on the value's first token, so the Table mapper reads
                // from that point.
                instance.table = tableMapper.parse(parser)
            }
            "word_type" == fieldName -> {
                instance.wordType = parser.getValueAsString(null)
            }
        }
    }

    /**
     * With writeStartAndEnd false, only the fields are written, so a caller can place them inside
     * an object it has opened itself.
     */
    override fun serialize(`object`: WordInfo, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A null property is omitted rather than written as JSON null. Null list elements are
        // dropped, so a list of "a" and null is written as ["a"].
        if (`object`.antonymsElements != null) {
            jsonGenerator.writeFieldName("antonyms_elements")
            jsonGenerator.writeStartArray()
            for (lItemAntonymsElements in `object`.antonymsElements!!) {
                if (lItemAntonymsElements != null) {
                    jsonGenerator.writeString(lItemAntonymsElements)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (`object`.examples != null) {
            jsonGenerator.writeFieldName("examples")
            jsonGenerator.writeStartArray()
            for (lItemExamples in `object`.examples!!) {
                if (lItemExamples != null) {
                    jsonGenerator.writeString(lItemExamples)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (`object`.meanings != null) {
            jsonGenerator.writeFieldName("meanings")
            jsonGenerator.writeStartArray()
            for (lItemMeanings in `object`.meanings!!) {
                if (lItemMeanings != null) {
                    jsonGenerator.writeString(lItemMeanings)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (`object`.pronunciation != null) {
            jsonGenerator.writeStringField("pronunciation", `object`.pronunciation)
        }
        if (`object`.synonymsElements != null) {
            jsonGenerator.writeFieldName("synonyms_elements")
            jsonGenerator.writeStartArray()
            for (lItemSynonymsElements in `object`.synonymsElements!!) {
                if (lItemSynonymsElements != null) {
                    jsonGenerator.writeString(lItemSynonymsElements)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (`object`.table != null) {
            jsonGenerator.writeFieldName("table")
            // true makes the Table mapper write its own braces after the field name.
            tableMapper.serialize(`object`.table, jsonGenerator, true)
        }
        if (`object`.wordType != null) {
            jsonGenerator.writeStringField("word_type", `object`.wordType)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
