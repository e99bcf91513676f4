/*
 * Maps a ResponseGetCategoryList to and from a JSON object whose single known key, module, holds a
 * nested object. Reading and writing that nested value are both handed to the Module mapper looked
 * up from LoganSquare. Any other key is skipped, and a null module is left out when writing.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ResponseGetCategoryList$$JsonObjectMapper` : JsonMapper<ResponseGetCategoryList>() {
    companion object {
        
        /**
         * Looked up once and reused for every parse and serialize.
         */
        private val MODULE_OBJECT_MAPPER = LoganSquare.mapperFor(Module::class.java)
    }
    
    
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ResponseGetCategoryList? {
        val instance = ResponseGetCategoryList()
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
            // Moves past any value parseField did not read, so unknown keys do not break the loop.
            jsonParser.skipChildren()
        }
        return instance
    }
    
    @Throws(IOException::class)
    override fun parseField(instance: ResponseGetCategoryList, fieldName: String?, jsonParser: JsonParser) {
        if ("module" == fieldName) {
            // A non-object module value, such as JSON null, makes the nested mapper return null.
            instance.module = MODULE_OBJECT_MAPPER.parse(jsonParser)
        }
    }
    
    @Throws(IOException::class)
    override fun serialize(`object`: ResponseGetCategoryList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        
        if (`object`.module != null) {
            jsonGenerator.writeFieldName("module")
            // The nested mapper writes the module object with its own braces after the field name.
            MODULE_OBJECT_MAPPER.serialize(`object`.module, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
