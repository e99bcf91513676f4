/*
 * LiveData observer that turns each error into a message with MessageUtil and shows it in the
 * login activity's snackbar.
 */
package unnamed

import androidx.lifecycle.Observer

import org.solbevan.app.ui.activity.login.ActivityLogin

/**
 * Shows a failed login (wrong password, unknown account, no connection) in a snackbar.
 */
class ErrorEventObserver(private val activity: ActivityLogin) : Observer<Throwable> {
    override fun onChanged(error: Throwable) {
        activity.showSnackBarValue(MessageUtil.buildErrorMessage(activity, error))
    }
}
