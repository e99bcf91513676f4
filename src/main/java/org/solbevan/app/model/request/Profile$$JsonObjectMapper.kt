/*
 * Converts Profile to and from a JSON object with Jackson's streaming parser and generator. parse
 * opens the object and feeds each field value to parseField, which matches age, first_name, gender
 * and last_name and ignores other names, so absent fields keep the constructor defaults. serialize
 * writes age unconditionally and each string when set.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

public class `Profile$$JsonObjectMapper`: JsonMapper<Profile>() {
    public override fun parse(jsonParser: JsonParser?): Profile? {
        val instance = Profile()
        // A parser that has not been advanced has no current token, so nextToken moves it onto the
        // first one.
        var token = jsonParser!!.getCurrentToken()
        if (token == null) {
            token = jsonParser.nextToken()
        }
        if (token != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any object or array value that parseField left unread, such as an unknown
            // "tags":[1,2], so the next nextToken lands on a field name or the closing brace.
            jsonParser.skipChildren()
        }
        return instance
    }

    public override fun parseField(instance: Profile, fieldName: String, jsonParser: JsonParser) {
        if ("age".equals(fieldName)) {
            // getValueAsInt turns numeric text such as "30" into 30 and yields 0 for values it
            // cannot convert.
            instance.age = jsonParser.getValueAsInt()

        } else if ("first_name".equals(fieldName)) {
            instance.firstName = jsonParser.getValueAsString(null)

        } else if ("gender".equals(fieldName)) {
            instance.gender = jsonParser.getValueAsString(null)

        } else if ("last_name".equals(fieldName)) {
            instance.lastName = jsonParser.getValueAsString(null)
        }
    }

    public override fun serialize(`object`: Profile, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeFieldName("age")
        jsonGenerator.writeNumber(`object`.age)
        var objectToSerialize: String? = `object`.firstName
        if (objectToSerialize != null) {
            jsonGenerator.writeStringField("first_name", objectToSerialize)
        }
        objectToSerialize = `object`.gender
        if (objectToSerialize != null) {
            jsonGenerator.writeStringField("gender", objectToSerialize)
        }
        objectToSerialize = `object`.lastName
        if (objectToSerialize != null) {
            jsonGenerator.writeStringField("last_name", objectToSerialize)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
