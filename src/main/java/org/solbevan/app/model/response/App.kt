/*
 * Holds one app entry: LoganSquare fills it from JSON, and Android passes it between components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order: id, done, url, description, difficulty, type. The type is stored by its enum name.
 */
package org.solbevan.app.model.response

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class App(

  @JsonField(name = ["id"])
  var id: String? = null,

  @JsonField(name = ["done"])
  var done: Boolean? = null,

  @JsonField(name = ["url"])
  var url: String? = null,

  @JsonField(name = ["description"])
  var description: String? = null,

  @JsonField(name = ["difficulty"])
  var difficulty: Int? = null,

  @JsonField(name = ["type"], typeConverter = AppTypeConverter::class)
  var type: AppType? = null
) : Parcelable {

  // Nullable values are preceded by a flag: 1 when a value follows, 0 for null
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    done?.let {
      parcel.writeInt(1)
      parcel.writeInt(if (it) 1 else 0)
    } ?: parcel.writeInt(0)
    parcel.writeString(url)
    parcel.writeString(description)
    difficulty?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    // Reading the type back uses AppType.valueOf, so a stored name that is not in AppType throws
    // rather than giving Unknown.
    type?.let {
      parcel.writeInt(1)
      parcel.writeString(it.name)
    } ?: parcel.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<App> = Creator()
  }

  class Creator : Parcelable.Creator<App> {
    override fun createFromParcel(parcel: Parcel): App {
      // Each flagged field reads its flag first and reads the value only if the flag is nonzero.
      // For example, done = true was written as 1, 1 and reads back as true, while a null done was
      // written as a single 0 and gives null without a second read.
      return App(
          parcel.readString(),
          parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
          parcel.readString(),
          parcel.readString(),
          parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
          parcel.readInt().takeIf { it != 0 }?.let { AppType.valueOf(parcel.readString()!!) })
    }

    override fun newArray(size: Int): Array<App?> {
      return arrayOfNulls(size)
    }
  }

}
