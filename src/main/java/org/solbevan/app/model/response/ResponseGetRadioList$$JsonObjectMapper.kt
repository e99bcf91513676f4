/*
 * Converts ResponseGetRadioList between its properties and a JSON object whose "results" array
 * elements are handled by the Radio mapper, fetched once into the companion. parse loops over the
 * object's fields: it moves to each value before parseField reads it and skips any nested value
 * left behind. serialize emits the same names and omits nulls.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.util.ArrayList

class `ResponseGetRadioList$$JsonObjectMapper` : JsonMapper<ResponseGetRadioList>() {

    override fun parse(jp: JsonParser): ResponseGetRadioList? {
        val instance = ResponseGetRadioList()
        // A fresh parser has no current token yet; after one advance, anything other than an
        // object start is skipped and yields null.
        if (jp.currentToken == null) jp.nextToken()
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ResponseGetRadioList, fieldName: String?, jp: JsonParser) {
        if ("count" == fieldName) {
            // A JSON null becomes a null count instead of the 0 that getValueAsInt would otherwise
            // return.
            instance.count =
                    if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsInt else null
        } else if ("next" == fieldName) {
            instance.next = jp.getValueAsString(null)
        } else if ("previous" == fieldName) {
            instance.previous = jp.getValueAsString(null)
        } else if ("results" == fieldName) {
            if (jp.currentToken == JsonToken.START_ARRAY) {
                instance.results = ArrayList<Radio>()
                // The loop ends on END_ARRAY, which the later skipChildren in parse leaves alone.
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    instance.results!!.add(radioMapper.parse(jp))
                }
            } else {
                instance.results = null
            }
        }
    }

    override fun serialize(`object`: ResponseGetRadioList, jgen: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }
        if (`object`.count != null) {
            jgen.writeFieldName("count")
            jgen.writeNumber(`object`.count!!)
        }
        if (`object`.next != null) {
            jgen.writeStringField("next", `object`.next)
        }
        if (`object`.previous != null) {
            jgen.writeStringField("previous", `object`.previous)
        }
        if (`object`.results != null) {
            jgen.writeFieldName("results")
            jgen.writeStartArray()

            // Null entries are dropped from the output, and the rest are written as full objects.
            for (radio in `object`.results!!) {
                if (radio != null)
                    radioMapper.serialize(radio, jgen, true)
            }

            jgen.writeEndArray()
        }

        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }

    companion object {
        private val radioMapper = LoganSquare.mapperFor(Radio::class.java)
    }
}
