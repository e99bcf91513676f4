/*
 * Converts User to and from a JSON object with text fields "id" and "email". parse moves onto the
 * first token if needed, returns null for anything but an object, and passes each field to
 * parseField. serialize writes whichever of the two fields are non-null, with braces only when
 * writeStartAndEnd is set.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `User$$JsonObjectMapper` : JsonMapper<User>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): User? {
        val instance = User()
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
            // Steps from the field name onto its value, which parseField reads.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips unread object or array values so the loop resumes at the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: User, fieldName: String?, jsonParser: JsonParser) {
        if ("id" == fieldName) {
            // A numeric id arrives as its text, for example 42 becomes "42". JSON null leaves id
            // null.
            instance.id = jsonParser.getValueAsString(null)
        } else if ("email" == fieldName) {
            instance.email = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: User, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A User with both fields null serializes to {}.
        if (`object`.id != null) {
            jsonGenerator.writeStringField("id", `object`.id)
        }
        if (`object`.email != null) {
            jsonGenerator.writeStringField("email", `object`.email)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
