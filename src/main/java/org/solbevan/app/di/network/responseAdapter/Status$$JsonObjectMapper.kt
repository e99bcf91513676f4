/*
 * Reads and writes the status object field by field through Jackson. parse steps through the
 * object's keys, and parseField fills status_code, status_message and success. Each field stays
 * null when the JSON value is null, and unknown keys are skipped. serialize writes status_code,
 * then status_message, then success, and leaves out any field that is null.
 */
package org.solbevan.app.di.network.responseAdapter

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its generated class name
@Suppress("NAME_SHADOWING")
class `Status$$JsonObjectMapper` : JsonMapper<Status>() {
    override fun parse(parser: JsonParser): Status? {
        var obj = Status()
        if (parser.currentToken == null) {
            parser.nextToken()
        }

        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }

        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()

            parseField(obj, fieldName, parser)
            parser.skipChildren()
        }
        return obj
    }

    override fun parseField(obj: Status, fieldName: String?, parser: JsonParser) {
        when {
            "status_code" == fieldName -> {
                obj.statusCode = when {
                    // Jackson converts the value to an int. A numeric string such as "42" gives
                    // 42, and a value it cannot convert gives 0.
                    parser.currentToken !== JsonToken.VALUE_NULL -> parser.valueAsInt
                    else                                         -> null
                }
            }
            "status_message" == fieldName -> {
                // A JSON null, or a value that is not a scalar, gives null here.
                obj.statusMessage = parser.getValueAsString(null)
            }
            "success" == fieldName -> {
                obj.success = when {
                    // Jackson's conversion turns true and nonzero integers into true. Values it
                    // cannot convert give false.
                    parser.currentToken !== JsonToken.VALUE_NULL -> parser.valueAsBoolean
                    else                                         -> null
                }
            }
        }
    }

    override fun serialize(obj: Status, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (obj.statusCode != null) {
            generator.writeFieldName("status_code")
            generator.writeNumber(obj.statusCode!!)
        }

        if (obj.statusMessage != null) {
            generator.writeStringField("status_message", obj.statusMessage)
        }

        if (obj.success != null) {
            generator.writeFieldName("success")
            generator.writeBoolean(obj.success!!)
        }

        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
