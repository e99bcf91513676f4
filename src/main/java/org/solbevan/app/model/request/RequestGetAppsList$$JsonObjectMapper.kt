/*
 * Converts RequestGetAppsList to and from a JSON object with three string fields: object_id,
 * object_type and user_id. parse checks for an opening brace and passes each field value to
 * parseField. serialize writes the keys in alphabetical order and leaves out the null ones.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

public class `RequestGetAppsList$$JsonObjectMapper`: JsonMapper<RequestGetAppsList>() {
    /**
     * Returns null unless the input is an object. An absent, null or non-text object_type keeps
     * "Category", and other absent fields stay null.
     */
    public override fun parse(jsonParser: JsonParser?): RequestGetAppsList? {
        val instance = RequestGetAppsList()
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
            // For {"user_id":"u1","extra":{"a":1}} the extra object is skipped here, leaving
            // userId "u1", objectId null and objectType "Category".
            jsonParser.skipChildren()
        }
        return instance
    }

    public override fun parseField(instance: RequestGetAppsList, fieldName: String, jsonParser: JsonParser) {
        if ("object_id".equals(fieldName)) {
            // A number value is stored as its text, so 7 becomes "7", while a JSON null gives
            // null.
            instance.objectId = jsonParser.getValueAsString(null)

        } else if ("object_type".equals(fieldName)) {
            instance.objectType = jsonParser.getValueAsString(instance.objectType)

        } else if ("user_id".equals(fieldName)) {
            instance.userId = jsonParser.getValueAsString(null)
        }
    }

    public override fun serialize(`object`: RequestGetAppsList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        var objectToSerialize = `object`.objectId
        if (objectToSerialize != null) {
            jsonGenerator.writeStringField("object_id", objectToSerialize)
        }
        objectToSerialize = `object`.objectType
        // objectType defaults to "Category", so a fresh instance still writes object_type.
        if (objectToSerialize != null) {
            jsonGenerator.writeStringField("object_type", objectToSerialize)
        }
        objectToSerialize = `object`.userId
        if (objectToSerialize != null) {
            jsonGenerator.writeStringField("user_id", objectToSerialize)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
