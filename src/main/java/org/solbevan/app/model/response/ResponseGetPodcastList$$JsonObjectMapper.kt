/*
 * Maps ResponseGetPodcastList to and from a JSON object holding "count", "next", "previous" and a
 * "results" array of Podcast objects. parse advances once if there is no current token yet. If
 * that token is not a START_OBJECT, it skips the value and returns null; otherwise it sends each
 * field value to parseField. serialize writes back only the non-null fields, using the Podcast
 * mapper from the companion for each array element.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.util.ArrayList

class `ResponseGetPodcastList$$JsonObjectMapper` : JsonMapper<ResponseGetPodcastList>() {

    override fun parse(jp: JsonParser): ResponseGetPodcastList? {
        val instance = ResponseGetPodcastList()
        if (jp.currentToken == null) jp.nextToken()
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // skipChildren consumes a nested object or array left under an unmatched field name,
            // so the loop's next token is the following field name or the closing brace.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ResponseGetPodcastList, fieldName: String?, jp: JsonParser) {
        if ("count" == fieldName) {
            instance.count =
                    if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsInt else null
        } else if ("next" == fieldName) {
            instance.next = jp.getValueAsString(null)
        } else if ("previous" == fieldName) {
            instance.previous = jp.getValueAsString(null)
        } else if ("results" == fieldName) {
            // A "results" value that is not an array, such as JSON null, sets the list to null.
            if (jp.currentToken == JsonToken.START_ARRAY) {
                instance.results = ArrayList<Podcast>()
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    instance.results!!.add(podcastMapper.parse(jp))
                }
            } else {
                instance.results = null
            }
        }
    }

    override fun serialize(
        podcastList: ResponseGetPodcastList,
        jgen: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // Passing writeStartAndEnd as false lets this output be nested inside an object the caller
        // has already opened.
        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }
        if (podcastList.count != null) {
            jgen.writeFieldName("count")
            jgen.writeNumber(podcastList.count!!)
        }
        if (podcastList.next != null) {
            jgen.writeStringField("next", podcastList.next)
        }
        if (podcastList.previous != null) {
            jgen.writeStringField("previous", podcastList.previous)
        }
        if (podcastList.results != null) {
            jgen.writeFieldName("results")
            jgen.writeStartArray()

            for (podcast in podcastList.results!!) {
                if (podcast != null)
                    podcastMapper.serialize(podcast, jgen, true)
            }

            jgen.writeEndArray()
        }

        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }

    companion object {
        private val podcastMapper = LoganSquare.mapperFor(Podcast::class.java)
    }
}
