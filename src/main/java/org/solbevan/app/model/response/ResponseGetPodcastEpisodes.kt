/*
 * Carries the count, the next and previous strings and the list of Episode items. Its mapper fills
 * it from JSON through the no-argument constructor, and it is passed between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order and Creator.createFromParcel
 * reads them back in that same order, so both must be changed together.
 */
package org.solbevan.app.model.response

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import java.util.ArrayList

@JsonObject
class ResponseGetPodcastEpisodes():Parcelable{

    @JsonField(name = ["count"])
    var count:Int? = null

    @JsonField(name = ["next"])
    var next:String? = null

    @JsonField(name = ["previous"])
    var previous:String? = null

    @JsonField(name = ["results"])
    var results:ArrayList<Episode>? = null

    constructor(count:Int?,next:String?,previous:String?,results:ArrayList<Episode>?):this(){
        this.count = count
        this.next = next
        this.previous = previous
        this.results = results
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        // Presence markers keep null and a real value apart: a count of 5 writes 1 then 5, while a
        // null count writes only 0.
        if(count != null){
            parcel!!.writeInt(1)
            parcel.writeInt(count!!)
        }else{
            parcel!!.writeInt(0)
        }

        parcel.writeString(next)
        parcel.writeString(previous)

        if(results != null){
            parcel.writeInt(1)
            parcel.writeInt(results!!.size)
            // Each episode is written without a type tag, so Episode.CREATOR must read exactly
            // what Episode.writeToParcel wrote.
            for (episode in results!!) {
                episode.writeToParcel(parcel,0)
            }
        }else{
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResponseGetPodcastEpisodes> {

        override fun createFromParcel(source: Parcel): ResponseGetPodcastEpisodes {
            var _count: Int? = null
            var _next: String? = null
            var _previous: String? = null
            var _results: ArrayList<Episode>? = null

            if(source.readInt() != 0)
                _count = source.readInt()

            _next = source.readString()
            _previous = source.readString()


            // Reads the results marker, then the size written before the elements. For example,
            // marker 1 and size 2 reads two episodes, while marker 0 leaves the list null rather
            // than empty.
            if(source.readInt() != 0){
                val episodeSize = source.readInt()
                _results = ArrayList<Episode>(episodeSize)

                for(i in 0 until episodeSize){
                    _results.add(Episode.CREATOR.createFromParcel(source))
                }
            }

            return ResponseGetPodcastEpisodes(
                count = _count,
                next = _next,
                previous = _previous,
                results = _results
            )
        }

        override fun newArray(size: Int): Array<org.solbevan.app.model.response.ResponseGetPodcastEpisodes?> {
            return arrayOfNulls<org.solbevan.app.model.response.ResponseGetPodcastEpisodes>(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResponseGetPodcastEpisodes> = Creator()
    }
}
