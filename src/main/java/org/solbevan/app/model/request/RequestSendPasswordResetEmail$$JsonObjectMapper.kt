/*
 * Reads and writes RequestSendPasswordResetEmail as JSON through Jackson's streaming API under the
 * single key "email". parse steps through one object's keys and passes each to parseField, which
 * ignores all but "email". serialize emits that field only when it is set.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `RequestSendPasswordResetEmail$$JsonObjectMapper` : JsonMapper<RequestSendPasswordResetEmail>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): RequestSendPasswordResetEmail? {
        val instance = RequestSendPasswordResetEmail()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Anything but an object, such as JSON null, is skipped and returns null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Unknown keys holding objects or arrays are skipped here so their contents are not
            // read as keys.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        instance: RequestSendPasswordResetEmail,
        fieldName: String,
        jsonParser: JsonParser
    ) {
        if ("email" == fieldName) {
            instance.email = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        request: RequestSendPasswordResetEmail,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // With writeStartAndEnd false only the field is written, for a caller that has already
        // opened an object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (request.email != null) {
            jsonGenerator.writeStringField("email", request.email)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
