/*
 * Converts ResponseGetPodcastEpisodes to and from a JSON object with the fields "count", "next",
 * "previous" and "results". parse creates an empty instance with the no-argument constructor. For
 * each field it then moves to the value and lets parseField copy it onto the instance; other names
 * are ignored and their values skipped. serialize mirrors this: it writes only the non-null fields
 * and passes each episode to the Episode mapper kept in the companion.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.util.ArrayList

class `ResponseGetPodcastEpisodes$$JsonObjectMapper` : JsonMapper<ResponseGetPodcastEpisodes>() {

    override fun parse(jp: JsonParser): ResponseGetPodcastEpisodes? {
        val instance = ResponseGetPodcastEpisodes()
        if (jp.currentToken == null) jp.nextToken()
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

    override fun parseField(
        instance: ResponseGetPodcastEpisodes,
        fieldName: String?,
        jp: JsonParser
    ) {
        if ("count" == fieldName) {
            // A JSON null is kept as null rather than turned into 0 by getValueAsInt.
            instance.count =
                if (jp.currentToken != JsonToken.VALUE_NULL) jp.valueAsInt else null
        } else if ("next" == fieldName) {
            // getValueAsString(null) yields null for a JSON null and for an object or array value.
            instance.next = jp.getValueAsString(null)
        } else if ("previous" == fieldName) {
            instance.previous = jp.getValueAsString(null)
        } else if ("results" == fieldName) {
            if (jp.currentToken == JsonToken.START_ARRAY) {
                instance.results = ArrayList()
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    instance.results!!.add(episodeMapper.parse(jp))
                }
            } else {
                instance.results = null
            }
        }
    }

    override fun serialize(
        podcastEpisodes: ResponseGetPodcastEpisodes,
        jgen: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // With writeStartAndEnd false, only the fields are written, so the caller can place them
        // inside an object it has already opened.
        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }
        if (podcastEpisodes.count != null) {
            jgen.writeFieldName("count")
            jgen.writeNumber(podcastEpisodes.count!!)
        }
        if (podcastEpisodes.next != null) {
            jgen.writeStringField("next", podcastEpisodes.next)
        }
        if (podcastEpisodes.previous != null) {
            jgen.writeStringField("previous", podcastEpisodes.previous)
        }
        if (podcastEpisodes.results != null) {
            jgen.writeFieldName("results")
            jgen.writeStartArray()

            // Null entries are skipped, so the written array can be shorter than the list; each
            // episode is written with its own braces.
            for (episode in podcastEpisodes.results!!) {
                if (episode != null)
                    episodeMapper.serialize(episode, jgen, true)
            }

            jgen.writeEndArray()
        }

        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }

    companion object {
        private val episodeMapper = LoganSquare.mapperFor(Episode::class.java)
    }
}
