/*
 * Holds one intro page's optional index, drawable resource, title and description, and passes them
 * through an Android Parcel. writeToParcel and CREATOR must agree on field order: two nullable
 * ints first, each written as a presence flag, then the two strings.
 */
package org.solbevan.app.ui.fragment.intoPage

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class Intro(
    var pageIndex: Int? = null,

    @DrawableRes
    val imageRes: Int? = null,
    val title: String? = null,
    val description: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Each nullable Int is written as a flag, 1 followed by the value when present, or a
            // lone 0 when null, so the reader can restore null.
            pageIndex?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            imageRes?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeString(title)
            writeString(description)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Intro> = object : Parcelable.Creator<Intro> {
            override fun createFromParcel(parcel: Parcel): Intro {
                // The flag int is read first and decides whether a second int follows, matching
                // the write order exactly.
                val pageIndex: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val imageRes: Int? = if (parcel.readInt() == 0) null else parcel.readInt()

                return Intro(
                    pageIndex,
                    imageRes,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Intro?> {
                return arrayOfNulls(size)
            }
        }
    }
}
