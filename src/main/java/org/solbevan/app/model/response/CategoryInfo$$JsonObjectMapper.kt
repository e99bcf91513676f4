/*
 * Converts CategoryInfo to and from a JSON object with text fields id and category and two int
 * counts. The count keys are capitalised, "NumberOfCategoryApps" and
 * "NumberOfCompletedCategoryApps", and are matched exactly. parse checks for an object and hands
 * each value to parseField. serialize writes the same keys back, skipping any property that is
 * null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

// LoganSquare looks this mapper up by its class name
class `CategoryInfo$$JsonObjectMapper` : JsonMapper<CategoryInfo>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): CategoryInfo? {
        val instance = CategoryInfo()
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
    override fun parseField(instance: CategoryInfo, fieldName: String?, jsonParser: JsonParser) {
        // Unknown keys, including lower-case spellings of the count keys, match no branch and are
        // skipped.
        if ("id" == fieldName) {
            instance.id = jsonParser.getValueAsString(null)
        } else if ("category" == fieldName) {
            instance.category = jsonParser.getValueAsString(null)
        } else if ("NumberOfCategoryApps" == fieldName) {
            // JSON null keeps the count null. Other tokens go through valueAsInt, so "5" in quotes
            // becomes 5.
            instance.numberOfCategoryApps = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
        } else if ("NumberOfCompletedCategoryApps" == fieldName) {
            instance.numberOfCompletedCategoryApps = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.valueAsInt else null
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: CategoryInfo, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.id != null) {
            jsonGenerator.writeStringField("id", `object`.id)
        }
        if (`object`.category != null) {
            jsonGenerator.writeStringField("category", `object`.category)
        }
        // A zero count is still written, since only null is left out.
        `object`.numberOfCategoryApps?.let {
            jsonGenerator.writeFieldName("NumberOfCategoryApps")
            jsonGenerator.writeNumber(it)
        }
        `object`.numberOfCompletedCategoryApps?.let {
            jsonGenerator.writeFieldName("NumberOfCompletedCategoryApps")
            jsonGenerator.writeNumber(it)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
