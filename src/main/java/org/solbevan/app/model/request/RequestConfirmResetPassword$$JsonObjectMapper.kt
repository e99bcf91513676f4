/*
 * Converts RequestConfirmResetPassword to and from a JSON object carrying code and email strings.
 * parse checks for an opening brace, loops over field names until the closing brace and lets
 * parseField store the two known values. serialize emits them in the order code, email, skipping
 * nulls.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

public class `RequestConfirmResetPassword$$JsonObjectMapper`: JsonMapper<RequestConfirmResetPassword>() {
    public override fun parse(jsonParser: JsonParser?): RequestConfirmResetPassword? {
        val instance = RequestConfirmResetPassword()
        var token = jsonParser!!.getCurrentToken()
        if (token == null) {
            token = jsonParser.nextToken()
        }
        if (token != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            // After input ["a","b"] the parser ends on the closing bracket and the caller gets
            // null.
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Without this skip, a nested value such as "meta":{"k":1} would make the loop read k
            // as a field and stop at the inner closing brace.
            jsonParser.skipChildren()
        }
        return instance
    }

    public override fun parseField(instance: RequestConfirmResetPassword, fieldName: String, jsonParser: JsonParser) {
        if ("code".equals(fieldName)) {
            instance.code = jsonParser.getValueAsString(null)

        } else if ("email".equals(fieldName)) {
            instance.email = jsonParser.getValueAsString(null)
        }
    }

    public override fun serialize(`object`: RequestConfirmResetPassword, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        var objectToSerialize = `object`.code
        if (objectToSerialize != null) {
            jsonGenerator.writeStringField("code", objectToSerialize)
        }
        objectToSerialize = `object`.email
        if (objectToSerialize != null) {
            jsonGenerator.writeStringField("email", objectToSerialize)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
