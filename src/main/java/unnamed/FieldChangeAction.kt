/*
 * Text-change callback on the login form; it ignores the new text and its field number and re-runs
 * the whole form check.
 */
package unnamed

import org.solbevan.app.ui.activity.login.ActivityLogin

/**
 * Runs when the e-mail (field 0) or the password (field 1) changes: submit is enabled only while
 * both inputs pass the login screen's checks.
 */
class FieldChangeAction(val field: Int, private val activity: ActivityLogin) : (String) -> Unit {
    override fun invoke(text: String) {
        activity.binding.btnSubmit.isEnabled = activity.validateInput()
    }
}
