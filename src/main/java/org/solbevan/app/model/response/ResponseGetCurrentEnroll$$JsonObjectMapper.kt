/*
 * Maps a ResponseGetCurrentEnroll to and from a JSON object with two nested objects,
 * current_enroll and enroll_continue. parse walks the keys, and parseField hands each of the two
 * nested values to its own mapper from LoganSquare, one for Enroll and one for EnrollContinue.
 * serialize writes each nested object under its key only when the property is not null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ResponseGetCurrentEnroll$$JsonObjectMapper` : JsonMapper<ResponseGetCurrentEnroll>() {
    companion object {

        /**
         * Both mappers are looked up once in the companion and shared by every call.
         */
        private val ENROLL_OBJECT_MAPPER = LoganSquare.mapperFor(Enroll::class.java)

        private val ENROLLCONTINUE_OBJECT_MAPPER = LoganSquare.mapperFor(EnrollContinue::class.java)
    }


    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ResponseGetCurrentEnroll? {
        val instance = ResponseGetCurrentEnroll()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A value that is not an object is skipped and gives null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // After a nested parse the parser stands on that object's end, so only unknown keys
            // leave anything here to skip.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ResponseGetCurrentEnroll, fieldName: String?, jsonParser: JsonParser) {
        if ("current_enroll" == fieldName) {
            // If current_enroll is JSON null or another non-object, the nested mapper returns null
            // and the property stays null.
            instance.currentEnroll = ENROLL_OBJECT_MAPPER.parse(jsonParser)
        } else if ("enroll_continue" == fieldName) {
            instance.enrollContinue = ENROLLCONTINUE_OBJECT_MAPPER.parse(jsonParser)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ResponseGetCurrentEnroll, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.currentEnroll != null) {
            jsonGenerator.writeFieldName("current_enroll")
            // Passing true makes each nested mapper write its own braces right after the field
            // name.
            ENROLL_OBJECT_MAPPER.serialize(`object`.currentEnroll, jsonGenerator, true)
        }
        if (`object`.enrollContinue != null) {
            jsonGenerator.writeFieldName("enroll_continue")
            ENROLLCONTINUE_OBJECT_MAPPER.serialize(`object`.enrollContinue, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
