/*
 * Converts between JSON and Enroll using Jackson tokens under LoganSquare. parse checks that the
 * input is an object and hands each field value to parseField. parseField sets the matching
 * property and passes each modules_info element to the companion's ModuleInfo mapper. serialize
 * writes the non-null properties back under the same names.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Enroll$$JsonObjectMapper` : JsonMapper<Enroll>() {

  override fun parse(jp: JsonParser): Enroll? {
    val instance = Enroll()
    if (jp.currentToken == null) {
      jp.nextToken()
    }
    // Any non-object value, such as a string or an array, is skipped whole and yields null rather
    // than an empty Enroll.
    if (jp.currentToken != JsonToken.START_OBJECT) {
      jp.skipChildren()
      return null
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      val fieldName = jp.currentName
      jp.nextToken()
      parseField(instance, fieldName, jp)
      // A value that parseField left unread, such as an unknown field holding an object, is
      // skipped to its closing token, so the next loop step reads the following field name.
      jp.skipChildren()
    }
    return instance
  }

  override fun parseField(instance: Enroll, fieldName: String?, jp: JsonParser) {
    when {
      "degree" == fieldName -> instance.degree = jp.getValueAsString(null)
      "description" == fieldName -> instance.description = jp.getValueAsString(null)
      "id" == fieldName -> instance.id = jp.getValueAsString(null)
      "level" == fieldName -> instance.level = jp.getValueAsString(null)
      "modules_info" == fieldName -> if (jp.currentToken == JsonToken.START_ARRAY) {
        val collection = ArrayList<ModuleInfo>()
        // Each element parse must end on that element's last token, as parse here does on
        // END_OBJECT, so the next call reaches either the next element or END_ARRAY.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          val item = moduleInfoMapper.parse(jp)
          collection.add(item)
        }
        instance.modulesInfo = collection
      } else {
        instance.modulesInfo = null
      }
      else -> {
      }
    }
  }

  override fun serialize(`object`: Enroll, jgen: JsonGenerator, writeStartAndEnd: Boolean) {
    if (writeStartAndEnd) {
      jgen.writeStartObject()
    }
    if (`object`.degree != null) {
      jgen.writeStringField("degree", `object`.degree)
    }
    if (`object`.description != null) {
      jgen.writeStringField("description", `object`.description)
    }
    if (`object`.id != null) {
      jgen.writeStringField("id", `object`.id)
    }
    if (`object`.level != null) {
      jgen.writeStringField("level", `object`.level)
    }
    `object`.modulesInfo.let {
      if (it != null) {
        jgen.writeFieldName("modules_info")
        jgen.writeStartArray()
        it.forEach { item ->
          if (item != null) {
            moduleInfoMapper.serialize(item, jgen, true)
          }
        }
        jgen.writeEndArray()
      }
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject()
    }
  }

  companion object {
    private val moduleInfoMapper = LoganSquare.mapperFor(ModuleInfo::class.java)
  }

}
