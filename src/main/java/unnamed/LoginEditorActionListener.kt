/*
 * Turns the keyboard's Done action in the login form into a tap on the submit button.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import org.solbevan.app.ui.activity.login.ActivityLogin

class LoginEditorActionListener(private val activity: ActivityLogin) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.binding.btnSubmit.performClick()
        }

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the click.
        return false
    }
}
