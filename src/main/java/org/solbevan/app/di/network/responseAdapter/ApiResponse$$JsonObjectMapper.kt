/*
 * Reads and writes the generic response wrapper as JSON through the LoganSquare and Jackson
 * streaming APIs. The constructor puts this mapper into the shared type map, then resolves the
 * mapper for the payload type. parse walks the object's fields and hands each one to parseField,
 * which sends "data" to the payload mapper and "status" to a shared Status mapper. serialize
 * writes only the fields that are non-null.
 */
package org.solbevan.app.di.network.responseAdapter

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.bluelinelabs.logansquare.util.SimpleArrayMap
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by its generated class name
@Suppress("NAME_SHADOWING")
class `ApiResponse$$JsonObjectMapper`<T>(clsTypeRef: ParameterizedType<*>, classType: ParameterizedType<T>, typeMapper: SimpleArrayMap<ParameterizedType<*>, JsonMapper<*>>) : JsonMapper<ApiResponse<T>>() {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this registration
     * happens before classJsonMapper is looked up with the same map.
     */
    init {
        typeMapper.put(clsTypeRef, this)
    }

    private val classJsonMapper: JsonMapper<T> = LoganSquare.mapperFor(classType, typeMapper)

    override fun parse(parser: JsonParser): ApiResponse<T>? {
        var obj = ApiResponse<T>()
        // A parser that has not been advanced yet has no current token, so step onto the first
        // one.
        if (parser.currentToken == null) {
            parser.nextToken()
        }

        // Any value that is not an object, including JSON null, is stepped over and gives a null
        // result.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }

        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()

            parseField(obj, fieldName, parser)
            // When the value is an object or array that parseField did not read (an unknown
            // field), this skips past it. When the value is a scalar or was already read, the call
            // does nothing.
            parser.skipChildren()
        }
        return obj
    }

    override fun parseField(obj: ApiResponse<T>, fieldName: String?, parser: JsonParser) {
        when {
            "data" == fieldName -> {
                obj.data = classJsonMapper.parse(parser)
            }
            "status" == fieldName -> {
                obj.status = statusMapper.parse(parser)
            }
        }
    }

    /**
     * Null fields are left out rather than written as null. With writeStartAndEnd false, the
     * fields go into an object the caller has already opened.
     */
    override fun serialize(obj: ApiResponse<T>, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (obj.data != null) {
            generator.writeFieldName("data")
            classJsonMapper.serialize(obj.data!!, generator, true)
        }

        if (obj.status != null) {
            generator.writeFieldName("status")
            statusMapper.serialize(obj.status!!, generator, true)
        }

        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
    
    /**
     * A single Status mapper is shared by every instance of this class.
     */
    private companion object {
        val statusMapper: JsonMapper<Status?> = LoganSquare.mapperFor(Status::class.java)
    }
}
