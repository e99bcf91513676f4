/*
 * Holds a count, next and previous strings and a list of Podcast items, and flattens them into a
 * Parcel in the order count, next, previous, results. Creator reads that order back and builds the
 * object through the four-argument constructor, while the JSON mapper uses the no-argument one and
 * sets the properties.
 */
package org.solbevan.app.model.response

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import java.util.ArrayList

@JsonObject
class ResponseGetPodcastList() : Parcelable {

    @JsonField(name = ["count"])
    var count: Int? = null

    @JsonField(name = ["next"])
    var next: String? = null

    @JsonField(name = ["previous"])
    var previous: String? = null

    @JsonField(name = ["results"])
    var results: ArrayList<Podcast>? = null

    constructor(count: Int?, next: String?, previous: String?, results: ArrayList<Podcast>?) : this() {
        this.count = count
        this.next = next
        this.previous = previous
        this.results = results
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 marker precedes count so that null survives the round trip instead of becoming
        // a default number.
        if(count != null){
            dest.writeInt(1)
            dest.writeInt(count!!)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(next)
        dest.writeString(previous)

        if(results != null) {
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many Podcast records
            // follow; an empty list writes 1 then 0.
            dest.writeInt(results!!.size)

            for (podcast in results!!) {
                podcast.writeToParcel(dest, 0)
            }
        }else{
            dest.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResponseGetPodcastList> {

        override fun createFromParcel(parcel: Parcel): ResponseGetPodcastList {
            var _count: Int? = null
            var _next: String? = null
            var _previous: String? = null
            var _results: ArrayList<Podcast>? = null

            if(parcel.readInt() != 0)
                _count = parcel.readInt()

            _next = parcel.readString()
            _previous = parcel.readString()

            // A marker of 0 gives a null list, while marker 1 with size 0 gives an empty list,
            // matching what was written.
            if(parcel.readInt() != 0){
                val podcastSize = parcel.readInt()
                _results = ArrayList<Podcast>(podcastSize)

                for(i in 0 until podcastSize){
                    _results.add(Podcast.CREATOR.createFromParcel(parcel))
                }
            }

            return ResponseGetPodcastList(
                count = _count,next =  _next,
                previous = _previous,results =  _results
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for Android to populate.
         */
        override fun newArray(size: Int): Array<ResponseGetPodcastList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResponseGetPodcastList> = Creator()
    }
}
