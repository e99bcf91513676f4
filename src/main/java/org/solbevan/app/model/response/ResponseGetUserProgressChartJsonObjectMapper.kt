/*
 * Turns JSON into a ResponseGetUserProgressChart and back, and hands the nested progress object to
 * the mapper LoganSquare supplies for Progress. parse walks the object's fields, lets parseField
 * fill the property that matches and skips the rest. serialize writes progress only when it is
 * set.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `ResponseGetUserProgressChart$$JsonObjectMapper` : JsonMapper<ResponseGetUserProgressChart>() {
    /**
     * Looked up once when this mapper is built, then reused for every nested parse and write.
     */
    private val PROGRESS_MAPPER = LoganSquare.mapperFor(Progress::class.java)

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ResponseGetUserProgressChart? {
        val instance = ResponseGetUserProgressChart()
        // A fresh parser has no current token yet, so it is moved to the first one. A parser that
        // already sits on a value stays where it is.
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
            // Skips the value of any field parseField does not know, such as a nested object.
            // After a progress object has been read to its end, there is nothing left to skip.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ResponseGetUserProgressChart, fieldName: String?, jsonParser: JsonParser) {
        if ("progress" == fieldName) {
            instance.progress = PROGRESS_MAPPER.parse(jsonParser)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ResponseGetUserProgressChart, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.progress != null) {
            jsonGenerator.writeFieldName("progress")
            PROGRESS_MAPPER.serialize(`object`.progress, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
