/*
 * Reads and writes RequestRegister as JSON through Jackson's streaming API under the keys "email",
 * "password" and "profile". parse hands each key to parseField. In both directions the nested
 * profile goes to the Profile mapper that LoganSquare supplies, which is looked up once and held
 * in the companion object.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `RequestRegister$$JsonObjectMapper` : JsonMapper<RequestRegister>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): RequestRegister? {
        val instance = RequestRegister()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Discards an unread object or array, such as an unknown key's value. After profile
            // the parser already sits on that object's closing brace, so nothing is skipped.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: RequestRegister, fieldName: String?, jsonParser: JsonParser) {
        if ("email" == fieldName) {
            instance.email = jsonParser.getValueAsString(null)
        } else if ("password" == fieldName) {
            instance.password = jsonParser.getValueAsString(null)
        } else if ("profile" == fieldName) {
            // The Profile mapper consumes the nested object. If profile is JSON null or not an
            // object, parse returns null and the !! throws NullPointerException.
            instance.profile = PROFILE__JSONOBJECTMAPPER.parse(jsonParser)!!
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        request: RequestRegister,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (request.email != null) {
            jsonGenerator.writeStringField("email", request.email)
        }
        if (request.password != null) {
            jsonGenerator.writeStringField("password", request.password)
        }
        if (request.profile != null) {
            jsonGenerator.writeFieldName("profile")
            // Passing true makes the Profile mapper write its own braces around its fields.
            PROFILE__JSONOBJECTMAPPER.serialize(request.profile, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val PROFILE__JSONOBJECTMAPPER = LoganSquare.mapperFor(
            Profile::class.java
        )
    }
}
