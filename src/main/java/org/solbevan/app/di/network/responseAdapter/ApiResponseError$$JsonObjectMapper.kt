/*
 * Reads and writes the error response, which carries only a status object, as JSON. parse steps
 * through the object's fields and routes them through parseField. Only "status" is stored, and
 * every other key, such as a "data" payload, is skipped. serialize writes the status only when it
 * is set, and the Status mapper is shared through the companion.
 */
package org.solbevan.app.di.network.responseAdapter

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its generated class name
class `ApiResponseError$$JsonObjectMapper` : JsonMapper<ApiResponseError>() {
    override fun parse(parser: JsonParser): ApiResponseError? {
        var obj = ApiResponseError()
        if (parser.currentToken == null) {
            parser.nextToken()
        }

        // A value that is not an object, including JSON null, is skipped and gives null instead of
        // an empty error.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }

        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()

            parseField(obj, fieldName, parser)
            // This skips any object or array value that parseField ignored. For a value that was
            // already read, or a scalar, it does nothing.
            parser.skipChildren()
        }
        return obj
    }

    override fun parseField(obj: ApiResponseError, fieldName: String?, parser: JsonParser) {
        when {
            "status" == fieldName -> {
                obj.status = statusMapper.parse(parser)
            }
        }
    }

    /**
     * When status is null and writeStartAndEnd is true, the output is just an empty object {}.
     */
    override fun serialize(obj: ApiResponseError, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (obj.status != null) {
            generator.writeFieldName("status")
            statusMapper.serialize(obj.status!!, generator, true)
        }

        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
    
    private companion object {
        val statusMapper: JsonMapper<Status?> = LoganSquare.mapperFor(Status::class.java)
    }
}
