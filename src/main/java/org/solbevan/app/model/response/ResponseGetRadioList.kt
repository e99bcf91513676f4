/*
 * Keeps a count, next and previous strings and a list of Radio items as constructor properties,
 * whose defaults allow an empty instance for the JSON mapper, and makes them Parcelable.
 * writeToParcel and Creator.createFromParcel share one layout: a count marker and value, the two
 * strings, then a results marker, the size and each Radio record.
 */
package org.solbevan.app.model.response

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import java.util.ArrayList

@JsonObject
class ResponseGetRadioList(
                           @JsonField(name = ["count"])
                           var count:Int? = null,
                           @JsonField(name = ["next"])
                           var next:String? = null,
                           @JsonField(name = ["previous"])
                           var previous:String? = null,
                           @JsonField(name = ["results"])
                           var results:ArrayList<Radio>? = null) : Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When count is null only the 0 marker is written, so the reader must check the marker
        // before reading a value.
        if(count != null){
            dest.writeInt(1)
            dest.writeInt(count!!)
        }else{
            dest.writeInt(0)
        }

        dest.writeString(next)
        dest.writeString(previous)

        if(results != null){
            dest.writeInt(1)
            dest.writeInt(results!!.size)
            // Radio records are written back to back with no separators, so Radio.CREATOR must
            // consume exactly what each writeToParcel wrote or every later read shifts.
            for (radio in results!!) {
                radio.writeToParcel(dest,0)
            }
        }else{
            dest.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResponseGetRadioList> {
        override fun createFromParcel(parcel: Parcel): ResponseGetRadioList {
            var _count:Int? = null
            var _next:String? = null
            var _previous:String? = null
            var _results: ArrayList<Radio>? = null

            if(parcel.readInt() != 0)
                _count = parcel.readInt()

            _next = parcel.readString()
            _previous = parcel.readString()

            if(parcel.readInt() != 0){
                val radioSize = parcel.readInt()
                _results = ArrayList<Radio>(radioSize)

                for(i in 0 until radioSize){
                    _results.add(Radio.CREATOR.createFromParcel(parcel))
                }
            }

            // Named arguments pass the values read; a results marker of 0 leaves results null.
            return ResponseGetRadioList(
                 count = _count,next = _next,previous = _previous,results =  _results)
        }

        override fun newArray(size: Int): Array<ResponseGetRadioList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResponseGetRadioList> = Creator()
    }
}
