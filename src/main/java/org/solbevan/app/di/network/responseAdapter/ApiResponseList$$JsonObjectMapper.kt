/*
 * Reads and writes a response whose "data" field is a JSON array of payload items. The constructor
 * registers this mapper in the shared type map before resolving the mapper for the item type.
 * parse walks the object's fields and parseField handles each one. An array under "data" becomes
 * an ArrayList built item by item, and "status" goes to the shared Status mapper. serialize writes
 * the array and the status only when they are non-null.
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
class `ApiResponseList$$JsonObjectMapper`<T>(clsTypeRef: ParameterizedType<*>, classType: ParameterizedType<T>, typeMapper: SimpleArrayMap<ParameterizedType<*>, JsonMapper<*>>) : JsonMapper<ApiResponseList<T>>() {
    /**
     * Init blocks run before the later property initializer, so this mapper is already in
     * typeMapper when classJsonMapper is resolved from it.
     */
    init {
        typeMapper.put(clsTypeRef, this)
    }

    private val classJsonMapper: JsonMapper<T> = LoganSquare.mapperFor(classType, typeMapper)

    override fun parse(parser: JsonParser): ApiResponseList<T>? {
        var obj = ApiResponseList<T>()
        if (parser.currentToken == null) {
            parser.nextToken()
        }

        // A value that is not an object, including JSON null, is skipped and yields null.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }

        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()

            parseField(obj, fieldName, parser)
            // This skips an object or array value that parseField ignored. For example, if "data"
            // holds an object instead of an array, that object is skipped here after data is set
            // to null.
            parser.skipChildren()
        }
        return obj
    }

    override fun parseField(obj: ApiResponseList<T>, fieldName: String?, parser: JsonParser) {
        when {
            "data" == fieldName -> {
                when {
                    // Each item is parsed by the item mapper, which leaves the parser on that
                    // item's last token. nextToken then moves to the next item, or to END_ARRAY,
                    // which ends the loop. Whatever the item mapper returns for an item is added,
                    // even a null. An empty array gives an empty list, not null.
                    parser.currentToken === JsonToken.START_ARRAY -> {
                        val array = ArrayList<T>()
                        while (parser.nextToken() !== JsonToken.END_ARRAY) {
                            array.add(classJsonMapper.parse(parser))
                        }
                        obj.data = array
                    }
                    else                                          -> {
                        // JSON null, or any other value that is not an array, clears the list.
                        obj.data = null
                    }
                }
            }
            "status" == fieldName -> {
                obj.status = statusMapper.parse(parser)
            }
        }
    }

    override fun serialize(obj: ApiResponseList<T>, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (obj.data != null) {
            generator.writeFieldName("data")

            // write the list start
            generator.writeStartArray()

            // write the objects in the list
            for (`object` in obj.data!!) {
                // Null items are dropped, so the list [a, null, b] is written as a two-item array.
                // Reading that array back does not return the original list.
                if (`object` != null) {
                    // write the start and end for the objects, as defined in their mappers
                    classJsonMapper.serialize(`object`, generator, true)
                }
            }

            // write the list end
            generator.writeEndArray()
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
     * One Status mapper is shared by all instances, whatever the item type.
     */
    private companion object {
        val statusMapper: JsonMapper<Status?> = LoganSquare.mapperFor(Status::class.java)
    }
}
