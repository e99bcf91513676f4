/*
 * Maps Tail to and from JSON with no nested mappers, since both of its properties are strings.
 * parse reads each field name, moves to its value and lets parseField copy link or text, and other
 * fields are skipped. serialize writes link before text and leaves out either one when it is null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `Tail$$JsonObjectMapper` : JsonMapper<Tail>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Tail? {
        val instance = Tail()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Input that is not an object, such as a JSON null, gives null instead of an empty Tail.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()

            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: Tail, fieldName: String?, jsonParser: JsonParser) {
        if ("link" == fieldName) {
            // getValueAsString returns a JSON null as null and a number or boolean as its text, so
            // 5 becomes "5".
            instance.link = jsonParser.getValueAsString(null)
        } else if ("text" == fieldName) {
            instance.text = jsonParser.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: Tail, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (`object`.link != null) {
            jsonGenerator.writeStringField("link", `object`.link)
        }
        if (`object`.text != null) {
            jsonGenerator.writeStringField("text", `object`.text)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
