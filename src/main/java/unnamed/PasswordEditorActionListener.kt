/*
 * Turns the keyboard's Done action into a click on the reset-password screen's submit button, so
 * submitting from the keyboard and tapping the button run the same handler.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import org.solbevan.app.ui.activity.resetPassword.ActivityResetPassword

/**
 * Done on the repeated password submits the form, once the form's checks have enabled submit.
 */
class PasswordEditorActionListener(private val activity: ActivityResetPassword) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE && activity.binding.btnSubmit.isEnabled) {
            activity.binding.btnSubmit.performClick()
            return true
        }
        // Any other action, or Done while submit is disabled, falls through to the default
        // handling.
        return false
    }
}
