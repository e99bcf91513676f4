/*
 * Maps Table to and from JSON. Each element of the rows array goes to the Row mapper and the tail
 * object goes to the Tail mapper, and both mappers are fetched once from LoganSquare. parse walks
 * the object's fields through parseField and skips any it does not know. serialize writes rows,
 * then tail, and leaves out whichever is null.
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
class `Table$$JsonObjectMapper` : JsonMapper<Table>() {
    private val ROW_MAPPER = LoganSquare.mapperFor(Row::class.java)
    private val TAIL_MAPPER = LoganSquare.mapperFor(Tail::class.java)

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Table? {
        val instance = Table()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // The loop stops at the object's closing brace. After each field, skipChildren moves past
        // an unknown object or array value, and it does nothing once a known nested value has been
        // read to its end.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: Table, fieldName: String?, jsonParser: JsonParser) {
        if ("rows" == fieldName) {
            // A value that is not an array, such as null, sets rows to null, while [] gives an
            // empty list.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<Row>()
                var token = jsonParser.nextToken()
                while (token != JsonToken.END_ARRAY) {
                    // The Row mapper reads one element from its START_OBJECT to its END_OBJECT.
                    // The next token is then either another element or END_ARRAY.
                    val value = ROW_MAPPER.parse(jsonParser)
                    collection.add(value)
                    token = jsonParser.nextToken()
                }
                instance.rows = collection
            } else {
                instance.rows = null
            }
        } else if ("tail" == fieldName) {
            instance.tail = TAIL_MAPPER.parse(jsonParser)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: Table, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        var rows = `object`.rows
        if (rows != null) {
            jsonGenerator.writeFieldName("rows")
            jsonGenerator.writeStartArray()

            // Null entries are not written, so [row, null] is written as an array with one
            // element.
            for (row in rows) {
                if (row != null) {
                    ROW_MAPPER.serialize(row, jsonGenerator, true)
                }
            }

            jsonGenerator.writeEndArray()
        }

        if (`object`.tail != null) {
            jsonGenerator.writeFieldName("tail")
            TAIL_MAPPER.serialize(`object`.tail, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
