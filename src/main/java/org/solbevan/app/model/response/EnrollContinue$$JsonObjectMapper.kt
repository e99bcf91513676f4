/*
 * Reads and writes EnrollContinue as a JSON object with the string fields object_id and
 * object_type, using the same token loop as the other response mappers.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `EnrollContinue$$JsonObjectMapper` : JsonMapper<EnrollContinue>() {

  override fun parse(jp: JsonParser): EnrollContinue? {
    val instance = EnrollContinue()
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

  override fun parseField(instance: EnrollContinue, fieldName: String?, jp: JsonParser) {
    // Unknown names fall to the empty branch. A number or boolean value is stored as its text,
    // while a JSON null gives null.
    when {
      "object_id" == fieldName -> instance.objectId = jp.getValueAsString(null)
      "object_type" == fieldName -> instance.objectType = jp.getValueAsString(null)
      else -> {
      }
    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, so a caller can place them inside an
   * object it has already opened.
   */
  override fun serialize(`object`: EnrollContinue, jgen: JsonGenerator, writeStartAndEnd: Boolean) {
    if (writeStartAndEnd) {
      jgen.writeStartObject()
    }
    if (`object`.objectId != null) {
      jgen.writeStringField("object_id", `object`.objectId)
    }
    if (`object`.objectType != null) {
      jgen.writeStringField("object_type", `object`.objectType)
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject()
    }
  }

}
