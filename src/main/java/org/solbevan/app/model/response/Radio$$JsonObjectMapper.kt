/*
 * Maps a Radio to and from a JSON object whose keys are avatar, description, name, slug and
 * stream_url, each read and written as a string. parse walks one object token by token and hands
 * each key to parseField, which fills the matching property and ignores any other key. serialize
 * writes only the properties that are not null, so a round trip leaves absent keys null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `Radio$$JsonObjectMapper` : JsonMapper<Radio>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Radio? {
        val instance = Radio()
        // A null current token means the parser has not been advanced yet, so it is moved onto the
        // first token before the object check.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any value that is not an object, such as an array or a bare string, is skipped whole and
        // yields null rather than an empty Radio.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass stands on a FIELD_NAME, steps to its value and lets parseField read it;
        // skipChildren then passes over any nested object or array that parseField left unread.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: Radio, fieldName: String?, jsonParser: JsonParser) {
        // getValueAsString(null) gives null for values it cannot turn into a string, such as an
        // object or array.
        if ("avatar" == fieldName) {
            instance.avatar = jsonParser.getValueAsString(null)
        } else if ("description" == fieldName) {
            instance.description = jsonParser.getValueAsString(null)
        } else if ("name" == fieldName) {
            instance.name = jsonParser.getValueAsString(null)
        } else if ("slug" == fieldName) {
            instance.slug = jsonParser.getValueAsString(null)
        } else if ("stream_url" == fieldName) {
            instance.streamUrl = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: Radio, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // When false, the caller has already opened an object and only the fields are written into
        // it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.avatar != null) {
            jsonGenerator.writeStringField("avatar", `object`.avatar)
        }
        if (`object`.description != null) {
            jsonGenerator.writeStringField("description", `object`.description)
        }
        if (`object`.name != null) {
            jsonGenerator.writeStringField("name", `object`.name)
        }
        if (`object`.slug != null) {
            jsonGenerator.writeStringField("slug", `object`.slug)
        }
        if (`object`.streamUrl != null) {
            jsonGenerator.writeStringField("stream_url", `object`.streamUrl)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
