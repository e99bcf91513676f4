/*
 * Reads and writes a ResponseGetLevelList as a JSON object with one field, "levels", an array
 * whose elements are passed one by one to the Level mapper held in the companion. parse walks the
 * object's fields and hands each value to parseField, while serialize writes the same field back
 * and leaves it out when the list is null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.util.ArrayList

class `ResponseGetLevelList$$JsonObjectMapper` : JsonMapper<ResponseGetLevelList>() {

    override fun parse(jp: JsonParser): ResponseGetLevelList? {
        val instance = ResponseGetLevelList()
        if (jp.currentToken == null) jp.nextToken()
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Consumes any nested value that parseField left unread, such as an object under an
            // unknown field name; for a scalar, or for the END_ARRAY the levels loop stops on,
            // this does nothing.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ResponseGetLevelList?, fieldName: String?, jp: JsonParser) {
        if ("levels" == fieldName) {
            if (jp.currentToken == JsonToken.START_ARRAY) {
                instance!!.levels = ArrayList()
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    instance.levels!!.add(levelMapper.parse(jp))
                }
            } else {
                // Any value other than an array, JSON null included, clears the list instead of
                // failing.
                instance!!.levels = null
            }
        }
    }

    override fun serialize(
        levelList: ResponseGetLevelList?,
        jgen: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }
        if (levelList!!.levels != null) {
            jgen.writeFieldName("levels")
            jgen.writeStartArray()

            for (level in levelList.levels!!) {
                if (level != null)
                    levelMapper.serialize(level, jgen, true)
            }

            jgen.writeEndArray()
        }

        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }

    companion object {
        private val levelMapper = LoganSquare.mapperFor(Level::class.java)
    }
}
