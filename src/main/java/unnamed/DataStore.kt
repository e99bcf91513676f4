package unnamed

import android.content.Context

/** The app's stored data: its context and the preferences. */
class DataStore(val context: Context, val preferences: UserPreferences)
