/*
 * Reads the token from the preferences on every access and never keeps its own copy.
 */
package unnamed

/** The signed-in session as the network layer sees it: the stored token, sent with each request. */
class SessionRepository(private val dataStore: DataStore) {
    val token: String?
        get() = dataStore.preferences.getValue(UserPreferences.PrefKey.Token)
}
