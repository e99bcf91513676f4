/*
 * Reads and writes Module JSON for LoganSquare over a Jackson parser and generator. parse checks
 * that the value is an object, returning null otherwise, then loops over its fields and passes
 * each name and value token to parseField, which fills id or builds the categories list. serialize
 * writes only the fields that are not null. Category objects go through the CategoryInfo mapper
 * held in the companion object.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Module$$JsonObjectMapper` : JsonMapper<Module>() {

    companion object {
        private val categoryInfoMapper = LoganSquare.mapperFor<CategoryInfo>(CategoryInfo::class.java)
    }

    override fun parse(parser: JsonParser): Module? {
        val instance = Module()
        // A parser that has not started has no current token, so it is advanced once; one already
        // on START_OBJECT, as when nested, stays where it is.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Steps over any object or array value that parseField did not consume, such as an
            // unknown field, so the next token in the loop is a field name.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: Module, fieldName: String?, parser: JsonParser) {
        if ("categories" == fieldName) {
            if (parser.currentToken === JsonToken.START_ARRAY) {
                val collection = ArrayList<CategoryInfo>()
                while (parser.nextToken() !== JsonToken.END_ARRAY) {
                    collection.add(categoryInfoMapper.parse(parser))
                }
                instance.categories = collection
            } else {
                instance.categories = null
            }
        } else if ("id" == fieldName) {
            instance.id = parser.getValueAsString(null)
        }
    }

    override fun serialize(instance: Module, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val lcategories = instance.categories
        if (lcategories != null) {
            jsonGenerator.writeFieldName("categories")
            jsonGenerator.writeStartArray()
            for (categoryInfo in lcategories) {
                // Null list entries are left out, so the written array can be shorter than the
                // list.
                if (categoryInfo != null) {
                    categoryInfoMapper.serialize(categoryInfo, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
