/*
 * Reads and writes Row as JSON. title is a plain string, and columns is an array whose elements
 * each go through the LoganSquare mapper for Column. parse loops over the object's fields, lets
 * parseField fill the known ones and skips unknown ones. serialize writes columns before title and
 * leaves out any property that is null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException
import java.util.ArrayList

// LoganSquare looks this mapper up by its class name
class `Row$$JsonObjectMapper` : JsonMapper<Row>() {
    private val COLUMN_MAPPER = LoganSquare.mapperFor(Column::class.java)

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Row? {
        val instance = Row()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: Row, fieldName: String?, jsonParser: JsonParser) {
        if ("columns" == fieldName) {
            // Any value that is not an array, such as a JSON null, clears columns. An empty array
            // gives an empty list, not null.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<Column>()
                var token = jsonParser.nextToken()
                while (token != JsonToken.END_ARRAY) {
                    // Each element begins at its own token, so the Column mapper does not advance
                    // first. An element that is not an object, such as null, comes back as null
                    // and is still added.
                    val value = COLUMN_MAPPER.parse(jsonParser)
                    collection.add(value)
                    token = jsonParser.nextToken()
                }
                instance.columns = collection
            } else {
                instance.columns = null
            }
        } else if ("title" == fieldName) {
            // A string comes back as it is, a number or boolean as its text, and a JSON null as
            // null.
            instance.title = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: Row, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        var columns = `object`.columns
        if (columns != null) {
            jsonGenerator.writeFieldName("columns")
            jsonGenerator.writeStartArray()

            // Null elements are dropped, so a parsed columns list of [object, null] is written
            // back with one element.
            for (column in columns) {
                if (column != null) {
                    COLUMN_MAPPER.serialize(column, jsonGenerator, true)
                }
            }

            jsonGenerator.writeEndArray()
        }

        if (`object`.title != null) {
            jsonGenerator.writeStringField("title", `object`.title)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
