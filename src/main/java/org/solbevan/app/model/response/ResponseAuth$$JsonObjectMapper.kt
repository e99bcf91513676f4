/*
 * Maps a ResponseAuth to and from a JSON object holding a token string and a nested user object.
 * parse walks the object and passes each key to parseField; a user value is handed on to the User
 * mapper, so that nested object is read by its own rules. serialize mirrors this and writes each
 * property only when it is not null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ResponseAuth$$JsonObjectMapper` : JsonMapper<ResponseAuth>() {
    companion object {

        /**
         * Looked up once from LoganSquare and shared by every parse and serialize call.
         */
        private val USER_OBJECT_MAPPER = LoganSquare.mapperFor(User::class.java)
    }


    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ResponseAuth? {
        val instance = ResponseAuth()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A value that is not an object is skipped and gives null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // After a nested user parse the parser stands on that object's end, so this call has
            // nothing left to skip.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ResponseAuth, fieldName: String?, jsonParser: JsonParser) {
        if ("token" == fieldName) {
            instance.token = jsonParser.getValueAsString(null)
        } else if ("user" == fieldName) {
            // If the user value is not an object, for example a JSON null, the nested mapper skips
            // it and returns null.
            instance.user = USER_OBJECT_MAPPER.parse(jsonParser)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ResponseAuth, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.token != null) {
            jsonGenerator.writeStringField("token", `object`.token)
        }
        if (`object`.user != null) {
            jsonGenerator.writeFieldName("user")
            // Passing true makes the nested mapper open and close the user object itself, right
            // after the field name.
            USER_OBJECT_MAPPER.serialize(`object`.user, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
