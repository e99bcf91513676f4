/*
 * Screen that submits or resends a confirmation code for the email passed in the intent. Clicks go
 * to the view model together with loadingCallbacks, which lock the inputs while a request runs.
 * The view model answers through three LiveData values: errors go onto the code field, a sent code
 * shows a snackbar, and confirmed sends the user on. The resetPassword flag is read from the
 * intent and picks both the requests and the next screen.
 */
package org.solbevan.app.ui.activity.confirmation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import org.solbevan.app.R
import org.solbevan.app.ui.activity.main.ActivityMain
import org.solbevan.app.ui.activity.resetPassword.ActivityResetPassword
import unnamed.ActivityConfirmationBinding
import unnamed.BaseActivity
import unnamed.ConfirmationCodeHandler
import unnamed.MessageUtil
import unnamed.PodcastCallback
import unnamed.afterTextChanged

/**
 * Takes the 6-character code sent to "_EXTRA.EMAIL". After sign-up it confirms the address and
 * opens the main screen; with "_EXTRA.RESET_PASSWORD" it confirms a password reset and opens the
 * new-password form.
 */
class ActivityConfirmation : BaseActivity<ActivityConfirmationBinding>(), View.OnClickListener {

    /**
     * Scoped to this activity, so it outlives rotation and its LiveData replays the last value
     * when observed again.
     */
    private val viewModel: ActivityConfirmationViewModel by viewModels()

    /**
     * A missing extra becomes an empty string, which is then shown in the message and sent with
     * every request.
     */
    private val email by lazy { intent.getStringExtra("_EXTRA.EMAIL").orEmpty() }

    /**
     * Absent means false, which is the sign-up path leading to the main screen.
     */
    private val resetPassword by lazy { intent.getBooleanExtra("_EXTRA.RESET_PASSWORD", false) }

    /**
     * Runs around each request. finish re-enables submit only for exactly 6 characters, so a
     * 5-character code leaves it off after an error.
     */
    private val loadingCallbacks = PodcastCallback(
        start = {
            binding.edtConfirmationCode.isEnabled = false
            binding.btnSubmit.isEnabled = false
            binding.btnResend.isEnabled = false
            binding.loading.visibility = View.VISIBLE
        },
        finish = {
            binding.edtConfirmationCode.isEnabled = true
            binding.btnSubmit.isEnabled = binding.edtConfirmationCode.text.length == 6
            binding.btnResend.isEnabled = true
            binding.loading.visibility = View.INVISIBLE
        }
    )

    override fun getLayoutId() = R.layout.activity_confirmation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.txtTitle.text = getString(R.string.account_title_confirmation)
        binding.txtMessage.text = getString(R.string.account_text_confirmation, email)
        binding.edtConfirmationCode.afterTextChanged(ConfirmationCodeHandler(this))
        binding.btnSubmit.setOnClickListener(this)
        binding.btnResend.setOnClickListener(this)
        binding.toolbar.btnBack.setOnClickListener(this)

        // Each error is turned into text by MessageUtil and shown on the code field.
        viewModel.errorSubject.observe(this, Observer {
            binding.edtConfirmationCode.error = MessageUtil.buildErrorMessage(this, it)
        })
        // Only the emission matters; its value is not read.
        viewModel.emailSent.observe(this, Observer {
            showSnackBarValue(getString(R.string.account_text_code_sent))
        })
        // Set to true once the code is confirmed and the answer saved.
        viewModel.confirmed.observe(this, Observer { confirmed ->
            if (confirmed) {
                // The reset path finishes only this screen and opens the new-password form on top
                // of the existing stack.
                if (resetPassword) {
                    startActivity(Intent(this, ActivityResetPassword::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, ActivityMain::class.java))
                    // finishAffinity closes every activity of this task below, so Back from the
                    // main screen does not return to sign-up.
                    finishAffinity()
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Sends the field's current text as it is; this line adds no length check, and the
            // 6-character rule lives in loadingCallbacks' button state.
            R.id.btn_submit -> viewModel.confirm(
                email, binding.edtConfirmationCode.text.toString(), resetPassword, loadingCallbacks
            )
            // Passes the same flag so the resent code belongs to the same flow, sign-up or reset.
            R.id.btn_resend -> viewModel.sendConfirmationEmail(email, loadingCallbacks, resetPassword)
            R.id.btn_back -> onBackPressed()
        }
    }
}
