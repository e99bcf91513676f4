/*
 * Holds a podcast's JSON fields plus episodes, which is kept out of JSON but carried along when
 * the object is passed as a Parcelable.
 */
package org.solbevan.app.model.response

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonIgnore
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Podcast(
        @JsonField(name = arrayOf("name")) var name: String? = null,
        @JsonField(name = arrayOf("description")) var description: String? = null,
        @JsonField(name = arrayOf("slug")) var slug: String? = null,
        @JsonField(name = arrayOf("avatar")) var avatar: String? = null,
        @JsonField(name = arrayOf("created_time")) var createdTime: String? = null,
        @JsonIgnore var episodes: ResponseGetPodcastEpisodes? = null
) : Parcelable {

    /**
     * The five strings are written in constructor order, and createFromParcel reads them back one
     * for one; changing either order mixes up the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        this.writeString(name)
        this.writeString(description)
        this.writeString(slug)
        this.writeString(avatar)
        this.writeString(createdTime)
        // A 1 or 0 flag tells the reader whether an episodes object comes next.
        if (episodes != null) {
            this.writeInt(1)
            episodes?.writeToParcel(this, 0)
        } else {
            this.writeInt(0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Podcast> {
        /**
         * Reads values in the order writeToParcel wrote them; the flag decides whether episodes is
         * built through its own CREATOR or left null.
         */
        override fun createFromParcel(source: Parcel): Podcast = Podcast(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) ResponseGetPodcastEpisodes.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<Podcast?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Podcast> = Creator()
    }
}
