/*
 * Lets the user set a new password. Both fields are revalidated on every text change to enable
 * submit. A click sends the stored user id and both entries through the view model's request
 * helper, and success flips passwordReset, whose observer navigates away. While a request runs,
 * loadingCallbacks locks the inputs; errors from errorSubject appear as a snackbar.
 */
package org.solbevan.app.ui.activity.resetPassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import io.reactivex.functions.Consumer
import org.solbevan.app.R
import org.solbevan.app.model.request.RequestResetPassword
import org.solbevan.app.model.response.ResponseEmptyContent
import org.solbevan.app.ui.activity.splash.ActivitySplash
import unnamed.ActivityResetPasswordBinding
import unnamed.BaseActivity
import unnamed.MessageUtil
import unnamed.PasswordEditorActionListener
import unnamed.PodcastCallback
import unnamed.ThrowableReporter
import unnamed.afterTextChanged

/**
 * Submit stays disabled until validateForm passes. A successful reset sends the user to
 * ActivitySplash, the entry, with the task cleared.
 */
class ActivityResetPassword: BaseActivity<ActivityResetPasswordBinding>(), View.OnClickListener {

    private val viewModel: ActivityResetPasswordViewModel by viewModels()

    /**
     * Passed to executeSingle. start disables the inputs, shows the spinner and hides both error
     * labels. finish re-enables the inputs without rerunning validateForm, and uses INVISIBLE so
     * the spinner keeps its layout space.
     */
    private val loadingCallbacks = PodcastCallback(
            start = {
                binding.edtNewPassword.isEnabled = false
                binding.edtRepeatPassword.isEnabled = false
                binding.btnSubmit.isEnabled = false
                binding.loading.visibility = View.VISIBLE
                binding.txtErrorNewPassword.visibility = View.GONE
                binding.txtErrorRepeatPassword.visibility = View.GONE
            },
            finish = {
                binding.edtNewPassword.isEnabled = true
                binding.edtRepeatPassword.isEnabled = true
                binding.btnSubmit.isEnabled = true
                binding.loading.visibility = View.INVISIBLE
            }
    )

    /**
     * Only turns the empty success response into passwordReset = true. It holds the view model
     * rather than the activity.
     */
    private class ResetSuccessObserver(private val viewModel: ActivityResetPasswordViewModel): Consumer<ResponseEmptyContent> {

        override fun accept(t: ResponseEmptyContent) {
            viewModel.passwordReset.value = true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields start empty and validateForm only runs after a text change, so submit is
        // disabled here explicitly.
        binding.btnSubmit.isEnabled = false
        // Each field revalidates the whole form, since a change to either can make the two entries
        // match or stop matching.
        binding.edtNewPassword.afterTextChanged {
            binding.btnSubmit.isEnabled = validateForm()
        }
        binding.edtRepeatPassword.afterTextChanged {
            binding.btnSubmit.isEnabled = validateForm()
        }
        binding.edtRepeatPassword.setOnEditorActionListener(PasswordEditorActionListener(this))
        binding.btnSubmit.setOnClickListener(this)
        // Errors posted by the view model are turned into text by MessageUtil and shown as a
        // snackbar.
        viewModel.errorSubject.observe(this, Observer {
            showSnackBarValue(MessageUtil.buildErrorMessage(this, it))
        })
        viewModel.passwordReset.observe(this, ResetPasswordObserver(this))
    }

    private class ResetPasswordObserver(private val activityResetPassword: ActivityResetPassword): Observer<Boolean> {

        /**
         * A false value does nothing. On true it shows the success message, opens ActivitySplash,
         * and finishAffinity finishes this activity and those below it in the task, so back cannot
         * return here.
         */
        override fun onChanged(passwordReset: Boolean) {
            if (passwordReset) {
                MessageUtil.showSnackBar(
                    activityResetPassword,
                    activityResetPassword.getString(R.string.reset_password_ok)
                )
                activityResetPassword.startActivity(Intent(activityResetPassword, ActivitySplash::class.java))
                activityResetPassword.finishAffinity()
            }
        }

    }

    override fun getLayoutId() = R.layout.activity_reset_password

    override fun onClick(view: View?) {
        // A null view gives a null id and matches no branch.
        when(view?.id) {
            R.id.btn_submit -> {
                // The body carries the stored user id and both raw field texts. The success
                // consumer sets passwordReset, and failures go to ThrowableReporter.
                viewModel.requestApi {
                    return@requestApi viewModel.executeSingle(viewModel.repository.api
                        .service()
                        .resetPassword(RequestResetPassword(
                            viewModel.repository.prefs.userId,
                            binding.edtNewPassword.text.toString(),
                            binding.edtRepeatPassword.text.toString()
                        )), loadingCallbacks).subscribe(ResetSuccessObserver(viewModel), ThrowableReporter)
                }
            }
        }
    }

    /**
     * Returns true only when the new password is longer than eight characters and the repeat field
     * is non-empty and equal to it. With eight characters, it shows the invalid label and returns
     * false. With nine characters and an empty repeat, it returns false with no label, so no
     * mismatch shows early. With nine matching characters, it hides both labels and returns true.
     */
    private fun validateForm(): Boolean {
        var isValid = false
        if (binding.edtNewPassword.text.toString().length <= 8) {
            binding.txtErrorNewPassword.text = getString(R.string.error_invalid_password)
            binding.txtErrorNewPassword.visibility = View.VISIBLE
        } else {
            binding.txtErrorNewPassword.visibility = View.GONE
            if (binding.edtRepeatPassword.text.toString().isNotEmpty()) {
                if (binding.edtNewPassword.text.toString() == binding.edtRepeatPassword.text.toString()) {
                    binding.txtErrorRepeatPassword.visibility = View.GONE
                    isValid = true
                } else {
                    binding.txtErrorRepeatPassword.text = getString(R.string.error_invalid_password_not_match)
                    binding.txtErrorRepeatPassword.visibility = View.VISIBLE
                }
            }
        }
        return isValid
    }

}
