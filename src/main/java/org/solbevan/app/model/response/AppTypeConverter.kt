/*
 * Converts AppType to and from JSON strings by enum name. An unrecognised string prints a stack
 * trace and gives Unknown, so parsing does not fail.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter

class AppTypeConverter : StringBasedTypeConverter<AppType>() {
  override fun convertToString(appType: AppType): String {
    return appType.name
  }

  override fun getFromString(string: String): AppType {
    return try {
      AppType.valueOf(string)
    } catch (e: Exception) {
      e.printStackTrace()
      AppType.Unknown
    }
  }
}
