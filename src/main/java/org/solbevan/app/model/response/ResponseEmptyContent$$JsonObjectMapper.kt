/*
 * Reads and writes ResponseEmptyContent, a payload with no fields. parse accepts any JSON object
 * and throws its contents away: parseField does nothing, and the loop in parse skips every value.
 * Anything that is not an object, JSON null included, gives null instead of an instance. serialize
 * writes {} or, when writeStartAndEnd is false, nothing at all.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `ResponseEmptyContent$$JsonObjectMapper` : JsonMapper<ResponseEmptyContent>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ResponseEmptyContent? {
        // The instance carries no state, so every object parses to an equivalent value.
        val instance = ResponseEmptyContent()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Anything other than an object, including JSON null, is skipped whole and produces null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Scalar values are passed over by nextToken, and nested ones by skipChildren, until the
        // closing brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips unread object or array values so the loop resumes at the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ResponseEmptyContent, fieldName: String?, jsonParser: JsonParser) {
        // The payload has no fields; whatever arrives is skipped.
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ResponseEmptyContent, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // When the caller opens and closes the object, this writes no tokens.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Written as an empty object.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
