/*
 * Reads and writes RequestSendConfirmationEmail as JSON through Jackson's streaming API, with its
 * single email property under the key "email". parse walks one object and passes each key to
 * parseField, which keeps only "email". serialize writes the field when it is set.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `RequestSendConfirmationEmail$$JsonObjectMapper` : JsonMapper<RequestSendConfirmationEmail>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): RequestSendConfirmationEmail? {
        val instance = RequestSendConfirmationEmail()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // A non-object value, such as JSON null or a bare string, is skipped and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips the nested value of any other key so the loop stays on the object's keys.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        instance: RequestSendConfirmationEmail,
        fieldName: String,
        jsonParser: JsonParser
    ) {
        if ("email" == fieldName) {
            instance.email = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        request: RequestSendConfirmationEmail,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A null email is left out, which gives {} when writeStartAndEnd is true.
        if (request.email != null) {
            jsonGenerator.writeStringField("email", request.email)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
