/*
 * Converts Word to and from JSON. text is read as a string, and word_info as an array whose
 * elements each pass through the WordInfo mapper from LoganSquare. parse fills a new Word field by
 * field through parseField and skips unknown keys. serialize writes text, then the word_info
 * array, and leaves out null properties.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException
import java.util.ArrayList

// LoganSquare looks this mapper up by its class name
class `Word$$JsonObjectMapper` : JsonMapper<Word>() {
    private val WORD_INFO_MAPPER = LoganSquare.mapperFor(WordInfo::class.java)

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Word? {
        val instance = Word()
        // With a fresh parser, the first token must be fetched here. When this mapper is called
        // for an array element, the parser already sits on the element and is not moved.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: Word, fieldName: String?, jsonParser: JsonParser) {
        if ("text" == fieldName) {
            instance.text = jsonParser.getValueAsString(null)
        } else if ("word_info" == fieldName) {
            // A value that is not an array, such as null, sets wordInfo to null, while [] gives an
            // empty list.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<WordInfo>()
                var token = jsonParser.nextToken()
                while (token != JsonToken.END_ARRAY) {
                    // An element that is not an object, such as null, is skipped by the nested
                    // mapper and stored as null.
                    val value = WORD_INFO_MAPPER.parse(jsonParser)
                    collection.add(value)
                    token = jsonParser.nextToken()
                }
                instance.wordInfo = collection
            } else {
                instance.wordInfo = null
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: Word, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.text != null) {
            jsonGenerator.writeStringField("text", `object`.text)
        }

        var wordInfo = `object`.wordInfo
        if (wordInfo != null) {
            jsonGenerator.writeFieldName("word_info")
            jsonGenerator.writeStartArray()

            // Null entries are skipped, so [info, null] is written back as an array with one
            // element.
            for (info in wordInfo) {
                if (info != null) {
                    WORD_INFO_MAPPER.serialize(info, jsonGenerator, true)
                }
            }

            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
