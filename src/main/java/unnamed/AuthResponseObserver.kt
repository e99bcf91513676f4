/*
 * Completes a successful sign-in: it stores the token and the user id in preferences, opens the
 * main screen and finishes every activity in the task, so Back cannot return to login.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Observer

import org.solbevan.app.model.response.ResponseAuth
import org.solbevan.app.ui.activity.login.ActivityLogin
import org.solbevan.app.ui.activity.main.ActivityMain

/**
 * A successful login: stores the token and the user id (the splash checks the token) and opens
 * the main screen with the task cleared.
 */
class AuthResponseObserver(private val activity: ActivityLogin) : Observer<ResponseAuth> {
    override fun onChanged(auth: ResponseAuth) {
        activity.viewModel.repository.prefs.setValue(UserPreferences.PrefKey.Token, auth.token)
        // If the answer has no user, a null id is stored.
        activity.viewModel.repository.prefs.setValue(UserPreferences.PrefKey.UserId, auth.user?.id)
        // The preferences are written before the main screen starts, so it can already read the
        // token.
        activity.startActivity(Intent(activity, ActivityMain::class.java))
        activity.finishAffinity()
    }
}
