/*
 * Reads and writes RequestGetUserProgressChart as JSON through Jackson's streaming API under the
 * keys "days" and "user_id". parse walks one object and passes each key's value to parseField, and
 * serialize writes back only the non-null properties.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `RequestGetUserProgressChart$$JsonObjectMapper` : JsonMapper<RequestGetUserProgressChart>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): RequestGetUserProgressChart? {
        val instance = RequestGetUserProgressChart()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Any value that is not an object, such as JSON null or an array, is skipped and yields
        // null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips whatever object or array parseField left unread, such as an unknown key's
            // value, so the loop resumes at the next key.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        instance: RequestGetUserProgressChart,
        fieldName: String,
        jsonParser: JsonParser
    ) {
        if ("days" == fieldName) {
            // JSON null leaves days null; any other value goes through getValueAsInt, which yields
            // 0 when the value is not numeric.
            instance.days =
                if (jsonParser.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsInt() else null
        } else if ("user_id" == fieldName) {
            instance.userId = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        request: RequestGetUserProgressChart,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null properties are left out, so days = 7 with no userId writes {"days":7}.
        if (request.days != null) {
            jsonGenerator.writeFieldName("days")
            jsonGenerator.writeNumber(request.days!!)
        }
        if (request.userId != null) {
            jsonGenerator.writeStringField("user_id", request.userId)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
