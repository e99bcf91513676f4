/*
 * Episode is both a LoganSquare JSON model and an Android Parcelable. writeToParcel and
 * Creator.createFromParcel must mirror each other exactly: six strings in constructor order, then
 * a presence flag, a size and the App entries. Adding or reordering a field therefore means
 * changing both in the same way. The ignored properties avatar and description travel through the
 * parcel even though they are not part of the JSON.
 */
package org.solbevan.app.model.response

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonIgnore
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Episode(
    @JsonField(name = ["name"])
    var name: String? = null,
    @JsonIgnore
    var avatar: String? = null,
    @JsonIgnore
    var description: String? = null,
    @JsonField(name = ["stream_url"])
    var streamUrl: String? = null,
    @JsonField(name = ["pdf_url"])
    var pdfUrl: String? = null,
    @JsonField(name = ["created_time"])
    var createdTime: String? = null,
    @JsonField(name = ["applications"])
    var applications: ArrayList<App>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(description)
        parcel.writeString(streamUrl)
        parcel.writeString(pdfUrl)
        parcel.writeString(createdTime)

        // For example, a list of two apps writes 1, then 2, then both apps, while a null list
        // writes only 0.
        if (applications != null) {
            parcel.writeInt(1)
            parcel.writeInt(applications!!.size)
            for (app in applications!!) {
                // Each App writes itself, and App.CREATOR below must read exactly what this
                // writes.
                app.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{
        /**
         * Android finds the creator through a static field named CREATOR, which JvmField exposes
         * directly on the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Episode> = Creator()
    }

    class Creator : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode {
            // The six reads fill the first six constructor parameters by position, matching the
            // write order above.
            val instance = Episode(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            var applications: ArrayList<App>? = null
            // A non-zero flag marks a present list, followed by its size and items
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val collection = ArrayList<App>(size)
                for (i in 0 until size) {
                    collection.add(App.CREATOR.createFromParcel(parcel))
                }
                applications = collection
            }
            instance.applications = applications
            return instance;
        }

        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }
}
