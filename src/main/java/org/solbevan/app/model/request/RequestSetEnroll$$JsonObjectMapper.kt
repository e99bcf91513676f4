/*
 * Reads and writes RequestSetEnroll as JSON through Jackson's streaming API under the keys
 * "level_id" and "user_id". parse walks one object and hands each key to parseField, which stores
 * the matching value. serialize writes the non-null properties, level_id first.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `RequestSetEnroll$$JsonObjectMapper` : JsonMapper<RequestSetEnroll>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): RequestSetEnroll? {
        val instance = RequestSetEnroll()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // A non-object value, such as JSON null or an array, is skipped and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips an object or array that parseField left unread, keeping the loop on the
            // object's keys.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        instance: RequestSetEnroll,
        fieldName: String,
        jsonParser: JsonParser
    ) {
        if ("level_id" == fieldName) {
            // Both ids are read as text, so a number such as 5 is stored as "5".
            instance.levelId = jsonParser.getValueAsString(null)
        } else if ("user_id" == fieldName) {
            instance.userId = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        request: RequestSetEnroll,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null ids are omitted, so levelId = "3" and userId = "9" write
        // {"level_id":"3","user_id":"9"}.
        if (request.levelId != null) {
            jsonGenerator.writeStringField("level_id", request.levelId)
        }
        if (request.userId != null) {
            jsonGenerator.writeStringField("user_id", request.userId)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
