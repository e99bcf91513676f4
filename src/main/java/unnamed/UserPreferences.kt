/*
 * Stores string values in the private "app" SharedPreferences file, keyed by PrefKey constants.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class UserPreferences(context: Context) {

    val prefs: SharedPreferences =
        context.getSharedPreferences("app", Context.MODE_PRIVATE)

    enum class PrefKey {
        Token, Email, UserId, ConfirmationRemainingTime
    }

    /**
     * Each key is the enum constant's name, so PrefKey.UserId reads the key "UserId".
     */
    fun getValue(key: PrefKey, defaultValue: String? = null): String? =
        prefs.getString(key.toString(), defaultValue)

    val userId: String?
        get() = getValue(PrefKey.UserId)

    fun setValue(key: PrefKey, value: String?) {
        // apply() writes asynchronously, and putting null removes the key.
        prefs.edit().putString(key.toString(), value).apply()
    }

    /** Removes every stored value. */
    fun clear() {
        prefs.edit().clear().apply()
    }
}
