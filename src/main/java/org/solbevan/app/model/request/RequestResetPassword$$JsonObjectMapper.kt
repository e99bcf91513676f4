/*
 * Reads and writes RequestResetPassword as JSON through Jackson's streaming API. The JSON keys
 * differ from the property names: "new_password1" maps to newPassword, "new_password2" to
 * repeatPassword and "user_id" to userId. parse walks one object and hands each key to parseField,
 * and serialize writes the non-null properties.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `RequestResetPassword$$JsonObjectMapper` : JsonMapper<RequestResetPassword>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): RequestResetPassword? {
        val instance = RequestResetPassword()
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
            // Skips an object or array left unread, such as an unknown key's value, so the loop
            // resumes at the next key.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        instance: RequestResetPassword,
        fieldName: String,
        jsonParser: JsonParser
    ) {
        if ("new_password1" == fieldName) {
            // getValueAsString(null) gives null for JSON null and the text of any other scalar
            // value.
            instance.newPassword = jsonParser.getValueAsString(null)
        } else if ("new_password2" == fieldName) {
            instance.repeatPassword = jsonParser.getValueAsString(null)
        } else if ("user_id" == fieldName) {
            instance.userId = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        request: RequestResetPassword,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null properties are omitted, so newPassword = "a" alone writes {"new_password1":"a"}.
        if (request.newPassword != null) {
            jsonGenerator.writeStringField("new_password1", request.newPassword)
        }
        if (request.repeatPassword != null) {
            jsonGenerator.writeStringField("new_password2", request.repeatPassword)
        }
        if (request.userId != null) {
            jsonGenerator.writeStringField("user_id", request.userId)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
