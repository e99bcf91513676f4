/*
 * Converts Column to and from a JSON object with an "elements" array of strings and a text field
 * stored under the key "titile". Both parse and serialize use that exact key, so a title
 * round-trips under it, while a "title" key on input is ignored. parse checks for an object and
 * passes each field to parseField, which reads the array itself. serialize writes only the
 * non-null properties.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `Column$$JsonObjectMapper` : JsonMapper<Column>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Column? {
        val instance = Column()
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
    override fun parseField(instance: Column, fieldName: String?, jsonParser: JsonParser) {
        if ("elements" == fieldName) {
            // Anything but an array, including JSON null, leaves the list null.
            instance.elements = if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<String>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // A JSON null element is added as a null entry. ["a",null,"b"] parses to three
                    // entries and is written back as ["a","b"].
                    collection.add(jsonParser.getValueAsString(null))
                }
                collection
            } else null
        } else if ("titile" == fieldName) {
            // Matches only the key "titile"; the value goes into the title property.
            instance.title = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: Column, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        `object`.elements?.let { list ->
            jsonGenerator.writeFieldName("elements")
            jsonGenerator.writeStartArray()
            // Null elements are dropped, as in the other list mappers.
            for (element in list) {
                if (element != null) {
                    jsonGenerator.writeString(element)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (`object`.title != null) {
            // Uses the same "titile" key as parseField, so written output parses back into title.
            jsonGenerator.writeStringField("titile", `object`.title)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
