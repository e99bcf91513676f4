/*
 * Converts RequestLogin to and from a JSON object with "email" and "password" text fields. parse
 * moves to the first token if needed, returns null for anything but an object, and passes each
 * field's value to parseField. serialize mirrors parse field by field, and writes the braces only
 * when writeStartAndEnd is set.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `RequestLogin$$JsonObjectMapper` : JsonMapper<RequestLogin>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): RequestLogin? {
        val instance = RequestLogin()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Anything other than an object, including JSON null, is skipped whole and produces null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // Steps from the field name onto its value before parseField reads it.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips unread object or array values so the loop resumes at the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: RequestLogin, fieldName: String?, jsonParser: JsonParser) {
        // Keys are matched exactly and case-sensitively; any other key is ignored and its value
        // skipped by parse.
        if ("email" == fieldName) {
            instance.email = jsonParser.getValueAsString(null)
        } else if ("password" == fieldName) {
            instance.password = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: RequestLogin, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null fields are left out rather than written as JSON null. A login with only email set
        // writes one field and no "password" key.
        if (`object`.email != null) {
            jsonGenerator.writeStringField("email", `object`.email)
        }
        if (`object`.password != null) {
            jsonGenerator.writeStringField("password", `object`.password)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
