/*
 * Runs on each confirmation-code change. It clears the field's error and enables submit only when
 * the code is exactly six characters long.
 */
package unnamed

import org.solbevan.app.ui.activity.confirmation.ActivityConfirmation

class ConfirmationCodeHandler(private val activity: ActivityConfirmation) : (String) -> Unit {

    override fun invoke(code: String) {
        val binding = activity.binding

        binding.edtConfirmationCode.error = null

        val codeIsValid = code.length == 6

        binding.btnSubmit.isEnabled = codeIsValid
    }
}
