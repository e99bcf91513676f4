/*
 * Converts between JSON and Episode. The applications array is parsed and written element by
 * element through the App mapper held in the companion, and the other fields are plain strings.
 * The properties marked ignored on Episode, avatar and description, are never read or written
 * here.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Episode$$JsonObjectMapper` : JsonMapper<Episode>() {

  override fun parse(jp: JsonParser): Episode? {
    val instance = Episode()
    if (jp.currentToken == null) {
      jp.nextToken()
    }
    // A non-object input is skipped and yields null, so callers must handle a missing Episode.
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

  override fun parseField(instance: Episode, fieldName: String?, jp: JsonParser) {
    when {
      "applications" == fieldName -> if (jp.currentToken == JsonToken.START_ARRAY) {
        val collection = ArrayList<App>()
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          val item = appMapper.parse(jp)
          collection.add(item)
        }
        instance.applications = collection
      } else {
        instance.applications = null
      }
      "created_time" == fieldName -> instance.createdTime = jp.getValueAsString(null)
      "name" == fieldName -> instance.name = jp.getValueAsString(null)
      "pdf_url" == fieldName -> instance.pdfUrl = jp.getValueAsString(null)
      "stream_url" == fieldName -> instance.streamUrl = jp.getValueAsString(null)
      else -> {
      }
    }
  }

  override fun serialize(`object`: Episode, jgen: JsonGenerator, writeStartAndEnd: Boolean) {
    if (writeStartAndEnd) {
      jgen.writeStartObject()
    }
    // A null list emits no applications key at all, while an empty list emits an empty array. Null
    // entries inside the list are dropped.
    `object`.applications.let {
      if (it != null) {
        jgen.writeFieldName("applications")
        jgen.writeStartArray()
        it.forEach { item ->
          if (item != null) {
            appMapper.serialize(item, jgen, true)
          }
        }
        jgen.writeEndArray()
      }
    }
    if (`object`.createdTime != null) {
      jgen.writeStringField("created_time", `object`.createdTime)
    }
    if (`object`.name != null) {
      jgen.writeStringField("name", `object`.name)
    }
    if (`object`.pdfUrl != null) {
      jgen.writeStringField("pdf_url", `object`.pdfUrl)
    }
    if (`object`.streamUrl != null) {
      jgen.writeStringField("stream_url", `object`.streamUrl)
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject()
    }
  }

  companion object {
    /**
     * Looked up once when the class loads and shared by every parse and serialize call.
     */
    private val appMapper = LoganSquare.mapperFor(App::class.java)
  }

}
