/*
 * Reads and writes ModuleInfo JSON for LoganSquare with the same walk as the other mappers: parse
 * loops over an object's fields, parseField sets the one named, and serialize writes each field
 * that is set. The module field goes through a ModuleTypeConverter kept in the companion object,
 * so a string such as "video" becomes ModuleType.Video and an unmatched name becomes Unknown. The
 * two counts use capitalised JSON names and stay null when the JSON holds null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ModuleInfo$$JsonObjectMapper` : JsonMapper<ModuleInfo>() {

    companion object {
        @JvmField
        val ORG_SOLBEVAN_APP_MODEL_RESPONSE_MODULETYPECONVERTER = ModuleTypeConverter()
    }

    override fun parse(parser: JsonParser): ModuleInfo? {
        val instance = ModuleInfo()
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
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ModuleInfo, fieldName: String?, parser: JsonParser) {
        if ("id" == fieldName) {
            instance.id = parser.getValueAsString(null)
        } else if ("module" == fieldName) {
            instance.module = ORG_SOLBEVAN_APP_MODEL_RESPONSE_MODULETYPECONVERTER.parse(parser)
        } else if ("NumberOfCompletedModuleApps" == fieldName) {
            // A JSON null gives null rather than 0; other values go through Jackson's
            // getValueAsInt, so the string "7" gives 7 and an unconvertible value gives 0.
            instance.numberOfCompletedModuleApps = if (parser.currentToken !== JsonToken.VALUE_NULL) {
                parser.getValueAsInt()
            } else {
                null
            }
        } else if ("NumberOfModuleApps" == fieldName) {
            instance.numberOfModuleApps = if (parser.currentToken !== JsonToken.VALUE_NULL) {
                parser.getValueAsInt()
            } else {
                null
            }
        }
    }

    override fun serialize(instance: ModuleInfo, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id)
        }
        // Called even when module is null, unlike the other fields; a set value is written as its
        // constant name.
        ORG_SOLBEVAN_APP_MODEL_RESPONSE_MODULETYPECONVERTER.serialize(instance.module, "module", true, jsonGenerator)
        val lnumberOfCompletedModuleApps = instance.numberOfCompletedModuleApps
        if (lnumberOfCompletedModuleApps != null) {
            jsonGenerator.writeFieldName("NumberOfCompletedModuleApps")
            jsonGenerator.writeNumber(lnumberOfCompletedModuleApps)
        }
        val lnumberOfModuleApps = instance.numberOfModuleApps
        if (lnumberOfModuleApps != null) {
            jsonGenerator.writeFieldName("NumberOfModuleApps")
            jsonGenerator.writeNumber(lnumberOfModuleApps)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
