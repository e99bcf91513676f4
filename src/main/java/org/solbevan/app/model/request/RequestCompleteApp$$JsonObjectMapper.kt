/*
 * Maps RequestCompleteApp to and from a JSON object holding one string, app_id. parse steps
 * through the object's fields and lets parseField pick out app_id. serialize writes it back and
 * omits the key when appId is null.
 */
package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

public class `RequestCompleteApp$$JsonObjectMapper`: JsonMapper<RequestCompleteApp>() {
    public override fun parse(jsonParser: JsonParser?): RequestCompleteApp? {
        val instance = RequestCompleteApp()
        // If the parser has not been advanced yet, nextToken moves it onto the first token.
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
            // Unknown fields with object or array values are skipped whole, so the loop resumes at
            // the next name.
            jsonParser.skipChildren()
        }
        return instance
    }

    public override fun parseField(instance: RequestCompleteApp, fieldName: String, jsonParser: JsonParser) {
        if ("app_id".equals(fieldName)) {
            instance.appId = jsonParser.getValueAsString(null)
        }
    }

    public override fun serialize(`object`: RequestCompleteApp, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val objectToSerialize = `object`.appId
        // A null appId, including one left null by an absent key, produces {} rather than
        // "app_id":null.
        if (objectToSerialize != null) {
            jsonGenerator.writeStringField("app_id", objectToSerialize)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
