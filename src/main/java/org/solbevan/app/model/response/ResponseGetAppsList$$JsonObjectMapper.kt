/*
 * Maps a ResponseGetAppsList to and from a JSON object whose single known key, category, holds a
 * nested object. Reading and writing that nested value are both handed to the Category mapper
 * looked up from LoganSquare. Other keys are skipped, and a null category is left out on output.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ResponseGetAppsList$$JsonObjectMapper` : JsonMapper<ResponseGetAppsList>() {
    companion object {
        
        /**
         * Looked up once and shared by all calls.
         */
        private val CATEGORY_OBJECT_MAPPER = LoganSquare.mapperFor(Category::class.java)
    }
    
    
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ResponseGetAppsList? {
        val instance = ResponseGetAppsList()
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
            // Skips whatever value parseField left unread, which covers every key other than
            // category.
            jsonParser.skipChildren()
        }
        return instance
    }
    
    @Throws(IOException::class)
    override fun parseField(instance: ResponseGetAppsList, fieldName: String?, jsonParser: JsonParser) {
        if ("category" == fieldName) {
            // A category value that is not an object, such as JSON null, comes back as null from
            // the nested mapper.
            instance.category = CATEGORY_OBJECT_MAPPER.parse(jsonParser)
        }
    }
    
    @Throws(IOException::class)
    override fun serialize(`object`: ResponseGetAppsList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        
        if (`object`.category != null) {
            jsonGenerator.writeFieldName("category")
            // Passing true lets the nested mapper write the braces of the category object after
            // its field name.
            CATEGORY_OBJECT_MAPPER.serialize(`object`.category, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
