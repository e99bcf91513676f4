/*
 * Turns each error the observer receives into text through MessageUtil and shows it on the
 * register activity.
 */
package unnamed

import androidx.lifecycle.Observer

import org.solbevan.app.ui.activity.register.ActivityRegister

/**
 * Shows a failed sign-up (for example an address already in use) in a snackbar.
 */
class RegisterErrorObserver(private val activity: ActivityRegister) : Observer<Throwable> {
    override fun onChanged(error: Throwable) {
        activity.showSnackBarValue(MessageUtil.buildErrorMessage(activity, error))
    }
}
