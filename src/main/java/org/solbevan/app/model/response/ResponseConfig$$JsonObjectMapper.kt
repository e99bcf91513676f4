/*
 * Maps a ResponseConfig to and from a JSON object with store links, version strings and a
 * force_update flag. parse walks the object key by key and lets parseField fill the matching
 * property, ignoring any other key. The JSON names differ from the property names, so
 * play_store_latest_version fills latestVersion and play_store_minimum_supported_version fills
 * minimumVersion. serialize writes back only the properties that are not null, under the same JSON
 * names.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ResponseConfig$$JsonObjectMapper` : JsonMapper<ResponseConfig>() {
    
    
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ResponseConfig? {
        val instance = ResponseConfig()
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
            // Skips any nested value that parseField did not consume, so the loop stays on the
            // next key.
            jsonParser.skipChildren()
        }
        return instance
    }
    
    @Throws(IOException::class)
    override fun parseField(instance: ResponseConfig, fieldName: String?, jsonParser: JsonParser) {
        if ("app_store_link" == fieldName) {
            instance.appStoreLink = jsonParser.getValueAsString(null)
        } else if ("force_update" == fieldName) {
            // A JSON null keeps forceUpdate null. Any other value goes through Jackson's boolean
            // conversion, which gives true for true and for a non-zero number and false for a
            // value it cannot convert, so an unexpected string becomes false rather than null.
            instance.forceUpdate = if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) null else jsonParser.valueAsBoolean
        } else if ("play_store_latest_version" == fieldName) {
            instance.latestVersion = jsonParser.getValueAsString(null)
        } else if ("play_store_minimum_supported_version" == fieldName) {
            instance.minimumVersion = jsonParser.getValueAsString(null)
        } else if ("play_store_link" == fieldName) {
            instance.playStoreLink = jsonParser.getValueAsString(null)
        }
    }
    
    @Throws(IOException::class)
    override fun serialize(`object`: ResponseConfig, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        
        if (`object`.appStoreLink != null) {
            jsonGenerator.writeStringField("app_store_link", `object`.appStoreLink)
        }
        if (`object`.forceUpdate != null) {
            jsonGenerator.writeFieldName("force_update")
            // The property is a mutable var and cannot be smart-cast, so !! is used even though
            // the branch is only entered when it is not null.
            jsonGenerator.writeBoolean(`object`.forceUpdate!!)
        }
        if (`object`.latestVersion != null) {
            jsonGenerator.writeStringField("play_store_latest_version", `object`.latestVersion)
        }
        if (`object`.minimumVersion != null) {
            jsonGenerator.writeStringField("play_store_minimum_supported_version", `object`.minimumVersion)
        }
        if (`object`.playStoreLink != null) {
            jsonGenerator.writeStringField("play_store_link", `object`.playStoreLink)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
