/*
 * Converts App to and from a JSON object with text fields id, url and description, a boolean done,
 * an int difficulty and a type. The type is read and written through one shared AppTypeConverter.
 * parse checks for an object and then routes each field value through parseField. serialize writes
 * only the fields that are non-null. For nullable scalars, JSON null and a missing key both leave
 * the property null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `App$$JsonObjectMapper` : JsonMapper<App>() {
    companion object {
        @JvmField
        val APP_TYPE_CONVERTER = AppTypeConverter()
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): App? {
        val instance = App()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Anything other than an object, including JSON null, is skipped whole and produces null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips unread object or array values so the loop resumes at the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: App, fieldName: String?, jsonParser: JsonParser) {
        if ("id" == fieldName) {
            instance.id = jsonParser.getValueAsString(null)
        } else if ("done" == fieldName) {
            // Any token except JSON null becomes a Boolean. Jackson's valueAsBoolean gives false
            // for values it cannot read as a boolean.
            instance.done = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsBoolean else null
        } else if ("url" == fieldName) {
            instance.url = jsonParser.getValueAsString(null)
        } else if ("description" == fieldName) {
            instance.description = jsonParser.getValueAsString(null)
        } else if ("difficulty" == fieldName) {
            // A numeric token or a quoted "3" gives 3. Text that Jackson cannot read as an int
            // gives 0, not null.
            instance.difficulty = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
        } else if ("type" == fieldName) {
            // JSON null keeps the type null; any other text goes through AppTypeConverter.
            instance.type = if (jsonParser.currentToken != JsonToken.VALUE_NULL) APP_TYPE_CONVERTER.parse(jsonParser) else null
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: App, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.id != null) {
            jsonGenerator.writeStringField("id", `object`.id)
        }
        // false is written as done:false; only null leaves the key out.
        `object`.done?.let {
            jsonGenerator.writeFieldName("done")
            jsonGenerator.writeBoolean(it)
        }
        if (`object`.url != null) {
            jsonGenerator.writeStringField("url", `object`.url)
        }
        if (`object`.description != null) {
            jsonGenerator.writeStringField("description", `object`.description)
        }
        `object`.difficulty?.let {
            jsonGenerator.writeFieldName("difficulty")
            jsonGenerator.writeNumber(it)
        }
        `object`.type?.let {
            // Passing true makes the converter write the "type" field name itself, followed by its
            // value.
            APP_TYPE_CONVERTER.serialize(it, "type", true, jsonGenerator)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
