/*
 * Converts RequestGetCurrentEnroll to and from JSON as one object with a single "user_id" text
 * field, using Jackson's streaming parser and generator. parse walks the object's fields and
 * passes each value token to parseField, which fills userId only for that key. serialize writes
 * the field only when userId is non-null, so an empty request becomes {} when start and end are
 * written.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `RequestGetCurrentEnroll$$JsonObjectMapper` : JsonMapper<RequestGetCurrentEnroll>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): RequestGetCurrentEnroll? {
        val instance = RequestGetCurrentEnroll()
        // A parser that has not been advanced yet is moved to its first token. A nested call
        // arrives already on the value and keeps its position.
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
            // Moves from the field name to its value, which is where parseField expects to start.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips unread object or array values so the loop resumes at the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: RequestGetCurrentEnroll, fieldName: String?, jsonParser: JsonParser) {
        if ("user_id" == fieldName) {
            // getValueAsString(null) gives null for JSON null, objects and arrays, and gives the
            // text form of numbers and booleans.
            instance.userId = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: RequestGetCurrentEnroll, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false, only the field is written, into an object the caller has
        // already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.userId != null) {
            jsonGenerator.writeStringField("user_id", `object`.userId)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
