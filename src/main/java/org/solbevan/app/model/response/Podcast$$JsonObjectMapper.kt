/*
 * Reads and writes Podcast JSON for LoganSquare. parse checks for an object and feeds each field
 * name and value to parseField, which copies the five string fields. serialize writes back each of
 * them that is not null. The episodes property has no JSON field, so neither direction touches it.
 * Names are matched exactly, so created_time maps to createdTime.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Podcast$$JsonObjectMapper` : JsonMapper<Podcast>() {

    override fun parse(parser: JsonParser): Podcast? {
        val instance = Podcast()
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Keeps unknown fields with object or array values from being read as field names on
            // the next pass.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: Podcast, fieldName: String?, parser: JsonParser) {
        if ("avatar" == fieldName) {
            // getValueAsString(null) gives null for a JSON null or for an object or array value,
            // and gives the text of numbers and booleans.
            instance.avatar = parser.getValueAsString(null)
        } else if ("created_time" == fieldName) {
            instance.createdTime = parser.getValueAsString(null)
        } else if ("description" == fieldName) {
            instance.description = parser.getValueAsString(null)
        } else if ("name" == fieldName) {
            instance.name = parser.getValueAsString(null)
        } else if ("slug" == fieldName) {
            instance.slug = parser.getValueAsString(null)
        }
    }

    override fun serialize(instance: Podcast, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (instance.avatar != null) {
            jsonGenerator.writeStringField("avatar", instance.avatar)
        }
        if (instance.createdTime != null) {
            jsonGenerator.writeStringField("created_time", instance.createdTime)
        }
        if (instance.description != null) {
            jsonGenerator.writeStringField("description", instance.description)
        }
        if (instance.name != null) {
            jsonGenerator.writeStringField("name", instance.name)
        }
        if (instance.slug != null) {
            jsonGenerator.writeStringField("slug", instance.slug)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
