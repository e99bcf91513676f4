/*
 * Converts between JSON and Level. Booleans and integers are read as nullable values, so a JSON
 * null or a missing key stays distinct from false or 0. parseField dispatches on the field name,
 * and serialize writes only the non-null properties.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Level$$JsonObjectMapper` : JsonMapper<Level>() {

  override fun parse(jp: JsonParser): Level? {
    val instance = Level()
    if (jp.currentToken == null) {
      jp.nextToken()
    }
    if (jp.currentToken != JsonToken.START_OBJECT) {
      jp.skipChildren()
      return null
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      val fieldName = jp.currentName
      jp.nextToken()
      parseField(instance, fieldName, jp)
      jp.skipChildren()
    }
    return instance
  }

  override fun parseField(instance: Level, fieldName: String?, jp: JsonParser) {
    // VALUE_NULL is checked first because Jackson's valueAsBoolean and valueAsInt would turn a
    // null into false or 0. Other values that cannot be converted, such as an object, still become
    // false or 0.
    when {
      "is_enroll" == fieldName -> instance.IsEnroll = if (jp.currentToken != JsonToken.VALUE_NULL) {
            jp.valueAsBoolean
      } else {
            null
      }
      "complete_apps" == fieldName -> instance.completeApps = if (jp.currentToken != JsonToken.VALUE_NULL) {
            // A numeric string is converted, so "complete_apps": "5" is stored as 5.
            jp.valueAsInt
      } else {
            null
      }
      "description" == fieldName -> instance.description = jp.getValueAsString(null)
      "id" == fieldName -> instance.id = jp.getValueAsString(null)
      "name" == fieldName -> instance.name = jp.getValueAsString(null)
      "total_apps" == fieldName -> instance.totalApps = if (jp.currentToken != JsonToken.VALUE_NULL) {
            jp.valueAsInt
      } else {
            null
      }
      else -> {
      }
    }
  }

  override fun serialize(`object`: Level, jgen: JsonGenerator, writeStartAndEnd: Boolean) {
    if (writeStartAndEnd) {
      jgen.writeStartObject()
    }
    // The let block reads the property once, so the null check and the written value refer to the
    // same value.
    `object`.IsEnroll.let {
      if (it != null) {
        jgen.writeFieldName("is_enroll")
        jgen.writeBoolean(it)
      }
    }
    `object`.completeApps.let {
      if (it != null) {
        jgen.writeFieldName("complete_apps")
        jgen.writeNumber(it)
      }
    }
    if (`object`.description != null) {
      jgen.writeStringField("description", `object`.description)
    }
    if (`object`.id != null) {
      jgen.writeStringField("id", `object`.id)
    }
    if (`object`.name != null) {
      jgen.writeStringField("name", `object`.name)
    }
    `object`.totalApps.let {
      if (it != null) {
        jgen.writeFieldName("total_apps")
        jgen.writeNumber(it)
      }
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject()
    }
  }

}
