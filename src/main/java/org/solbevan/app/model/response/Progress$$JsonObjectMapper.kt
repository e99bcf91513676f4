/*
 * Reads and writes Progress JSON for LoganSquare. parse walks an object's fields through
 * parseField, which sets days and builds the progress list, and serialize writes them back. Days
 * is left out when null. The progress list keeps its null entries in both directions, so positions
 * line up between the JSON and the list.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Progress$$JsonObjectMapper` : JsonMapper<Progress>() {

    override fun parse(parser: JsonParser): Progress? {
        val instance = Progress()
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
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: Progress, fieldName: String?, parser: JsonParser) {
        if ("days" == fieldName) {
            // A JSON null gives null; other values go through getValueAsInt, which turns "3" into
            // 3 and unconvertible text into 0.
            instance.days = if (parser.currentToken !== JsonToken.VALUE_NULL) {
                parser.getValueAsInt()
            } else {
                null
            }
        } else if ("progress" == fieldName) {
            // A non-array value, null included, sets progress to null rather than an empty list;
            // [5, null, 8] becomes a three-item list with null in the middle.
            if (parser.currentToken === JsonToken.START_ARRAY) {
                val collection = ArrayList<Int?>()
                // Each pass moves to the next element, so the loop ends on END_ARRAY, which the
                // skipChildren call in parse then leaves alone.
                while (parser.nextToken() !== JsonToken.END_ARRAY) {
                    val item: Int?
                    item = if (parser.currentToken !== JsonToken.VALUE_NULL) {
                        parser.getValueAsInt()
                    } else {
                        null
                    }
                    collection.add(item)
                }
                instance.progress = collection
            } else {
                instance.progress = null
            }
        }
    }

    override fun serialize(instance: Progress, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val ldays = instance.days
        if (ldays != null) {
            jsonGenerator.writeFieldName("days")
            jsonGenerator.writeNumber(ldays)
        }
        val lprogress = instance.progress
        if (lprogress != null) {
            jsonGenerator.writeFieldName("progress")
            jsonGenerator.writeStartArray()
            for (resultItem in lprogress) {
                // Null entries are written as null, so every value keeps its position.
                if (resultItem != null) {
                    jsonGenerator.writeNumber(resultItem)
                } else {
                    jsonGenerator.writeNull()
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
