/*
 * Opens the confirmation screen when the register result is true and passes the email along as an
 * extra.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Observer

import org.solbevan.app.ui.activity.confirmation.ActivityConfirmation
import org.solbevan.app.ui.activity.register.ActivityRegister

/**
 * After a successful sign-up, opens the code screen for the address just registered.
 */
class RegisterResultObserver(private val activity: ActivityRegister) : Observer<Boolean> {
    override fun onChanged(registered: Boolean) {
        // A false result opens nothing.
        if (registered) {
            // The address is read from the email field when the result arrives, so that field's
            // current text is what gets passed.
            activity.startActivity(Intent(activity, ActivityConfirmation::class.java)
                .putExtra("_EXTRA.EMAIL", activity.binding.edtEmail.text.toString()))
        }
    }
}
