package unnamed

import android.content.Context

/** What every view model reaches the app's data through: the stored preferences and the remote API. */
class SessionStore(
    val context: Context,
    val prefs: UserPreferences,
    val api: CacheRepository
)
