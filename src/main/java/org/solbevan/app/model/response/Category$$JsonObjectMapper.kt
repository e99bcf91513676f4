/*
 * Converts Category to and from a JSON object holding an id and an "apps" array of App objects.
 * Each element is handled by the App mapper, which is looked up once through LoganSquare. While
 * parsing, parseField loops over the array itself, so the cursor ends on the array's closing token
 * before parse moves on. serialize writes each non-null App as a full object inside the array.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `Category$$JsonObjectMapper` : JsonMapper<Category>() {
    companion object {
        /**
         * Resolved the first time the companion object is used, and shared by all Category parses
         * and writes.
         */
        private val APP_MAPPER = LoganSquare.mapperFor(App::class.java)
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Category? {
        val instance = Category()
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
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips unread object or array values so the loop resumes at the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: Category, fieldName: String?, jsonParser: JsonParser) {
        if ("id" == fieldName) {
            instance.id = jsonParser.getValueAsString(null)
        } else if ("apps" == fieldName) {
            // Anything but an array, including JSON null, leaves the list null.
            instance.apps = if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<App>()
                // Each pass advances to the next element; an element's own nested content is
                // consumed by APP_MAPPER.parse.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Elements that are not objects parse to null and are left out.
                    // [{"id":"a"},null,{"id":"b"}] yields two apps.
                    APP_MAPPER.parse(jsonParser)?.let { collection.add(it) }
                }
                collection
            } else null
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: Category, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.id != null) {
            jsonGenerator.writeStringField("id", `object`.id)
        }
        `object`.apps?.let { list ->
            jsonGenerator.writeFieldName("apps")
            jsonGenerator.writeStartArray()
            // Null elements are dropped, as in the other list mappers.
            for (element in list) {
                if (element != null) {
                    // true makes each App write its own braces, so each one is a separate array
                    // element.
                    APP_MAPPER.serialize(element, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
