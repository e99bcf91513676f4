/*
 * On each emission, finishes the reset-password activity and its affinity stack, then launches the
 * main activity.
 */
package unnamed

import androidx.lifecycle.Observer

import org.solbevan.app.ui.activity.main.ActivityMain
import org.solbevan.app.ui.activity.resetPassword.ActivityResetPassword

class ResetPasswordObserver<T>(val activity: ActivityResetPassword) : Observer<T> {
    override fun onChanged(value: T) {
        val isLinkSent = value as Boolean
        activity.finishAffinity()
        ActivityMain.launch(activity)
    }
}
