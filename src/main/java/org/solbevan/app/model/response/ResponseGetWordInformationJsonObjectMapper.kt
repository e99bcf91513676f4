/*
 * Converts JSON to ResponseGetWordInformation and back, and hands the nested word object to the
 * Word mapper from LoganSquare. parse reads the enclosing object field by field through parseField
 * and returns null when the input is not an object. serialize leaves word out when it is null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `ResponseGetWordInformation$$JsonObjectMapper` : JsonMapper<ResponseGetWordInformation>() {
    private val WORD_MAPPER = LoganSquare.mapperFor(Word::class.java)

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ResponseGetWordInformation? {
        val instance = ResponseGetWordInformation()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass reads a field name and then steps onto its value, so parseField always starts
        // on the value's first token.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ResponseGetWordInformation, fieldName: String?, jsonParser: JsonParser) {
        if ("word" == fieldName) {
            // A nested object is read up to its END_OBJECT. A JSON null for word leaves word null.
            instance.word = WORD_MAPPER.parse(jsonParser)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ResponseGetWordInformation, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.word != null) {
            jsonGenerator.writeFieldName("word")
            // Passing true makes the Word mapper write its own braces around its fields.
            WORD_MAPPER.serialize(`object`.word, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
