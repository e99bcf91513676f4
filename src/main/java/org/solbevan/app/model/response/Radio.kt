/*
 * Holds one radio entry as five nullable strings that are filled by LoganSquare from JSON and can
 * also be passed between Android components as a Parcelable. writeToParcel writes the five strings
 * in a fixed order, and the nested Creator reads them back in that same order into the
 * five-argument constructor. Changing the order in one place without the others mixes up the
 * fields.
 */
package org.solbevan.app.model.response

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model class of radio.
 */
@JsonObject
class Radio() : Parcelable {

    /**
     * Title of radio
     */
    @JsonField(name = arrayOf("name"))
    var name: String? = null

    /**
     * Description of radio
     */
    @JsonField(name = arrayOf("description"))
    var description: String? = null

    /**
     * Streaming url of radio
     */
    @JsonField(name = arrayOf("stream_url"))
    var streamUrl: String? = null

    /**
     * Slug of radio
     */
    @JsonField(name = arrayOf("slug"))
    var slug: String? = null

    /**
     * Avatar of radio
     */
    @JsonField(name = arrayOf("avatar"))
    var avatar: String? = null

    /**
     * The argument order here matches the order writeToParcel writes and createFromParcel reads.
     */
    constructor(name : String?, description : String?, streamUrl : String?, slug : String?, avatar : String?) : this() {
        this.name = name;
        this.description = description;
        this.streamUrl = streamUrl;
        this.slug = slug;
        this.avatar = avatar;
    }



    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    /**
     * Any field added here has to be read at the same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.description)
        dest.writeString(this.streamUrl)
        dest.writeString(this.slug)
        dest.writeString(this.avatar)
    }

    class Creator : Parcelable.Creator<Radio> {
        /**
         * The five reads are passed in order as name, description, streamUrl, slug and avatar; a
         * null written by writeString comes back as null.
         */
        override fun createFromParcel(source: Parcel): Radio = Radio(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString())

        override fun newArray(size: Int): Array<Radio?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Radio> = Creator()
    }
}
