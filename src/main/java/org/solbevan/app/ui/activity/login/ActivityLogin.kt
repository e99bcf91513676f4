/*
 * Runs the login screen: it collects e-mail and password, hands them to ActivityLoginViewModel,
 * and reacts to its authResponse and errorSubject LiveData. onCreate styles the register link,
 * wires the text, editor and click listeners, and then registers the observers. A submit click
 * passes loadingCallbacks to the view model; start locks the form and shows the loader, and finish
 * unlocks it. The other buttons open the forgotten-password screen, the registration screen or the
 * terms page.
 */
package org.solbevan.app.ui.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import org.solbevan.app.R
import org.solbevan.app.ui.activity.forgetPassword.ActivityForgetPassword
import org.solbevan.app.ui.activity.register.ActivityRegister
import unnamed.ActivityLoginBinding
import unnamed.AuthResponseObserver
import unnamed.BaseActivity
import unnamed.ErrorEventObserver
import unnamed.FieldChangeAction
import unnamed.LoginEditorActionListener
import unnamed.PodcastCallback
import unnamed.afterTextChanged
import unnamed.openUrl

class ActivityLogin : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {
    /**
     * viewModels gives a view model scoped to this activity, so the view model and its running
     * request outlive configuration changes.
     */
    val viewModel by viewModels<ActivityLoginViewModel>()

    /**
     * Shows the e-mail or password error and returns whether both inputs are valid.
     */
    fun validateInput(): Boolean {
        // An invalid e-mail ends the check here and leaves the password error as it was. Only a
        // valid e-mail leads on to the password test.
        if (!isValidEmail(binding.edtEmail.text.toString())) {
            binding.txtErrorEmail.text = getString(R.string.error_invalid_email)
            binding.txtErrorEmail.visibility = View.VISIBLE
        } else {
            binding.txtErrorEmail.visibility = View.GONE
            // Passwords need at least 8 characters: "abcdefgh" passes, while "abcdefg" shows the
            // password error.
            if (binding.edtPassword.text.toString().length >= 8) {
                binding.txtErrorPassword.visibility = View.GONE
                return true
            }
            binding.txtErrorPassword.text = getString(R.string.error_invalid_password)
            binding.txtErrorPassword.visibility = View.VISIBLE
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> {
                // The view model stores the e-mail and starts the request; loadingCallbacks drives
                // the form state while it runs.
                viewModel.init(
                    binding.edtEmail.text.toString(),
                    binding.edtPassword.text.toString(),
                    loadingCallbacks
                )
            }
            R.id.btn_forget_password -> {
                val email = binding.edtEmail.text.toString().let { if (isValidEmail(it)) it else null }

                startActivity(Intent(this, ActivityForgetPassword::class.java).apply {
                    putExtra("_EXTRA.EMAIL", email)
                })
            }
            R.id.btn_register -> {
                startActivity(Intent(this, ActivityRegister::class.java))
            }
            R.id.btn_terms -> {
                openUrl("https://app.example/terms-en.html")
            }
        }
    }

    fun isValidEmail(email: String): Boolean {
        // The '@' test rejects strings without it before the full EMAIL_ADDRESS pattern is run.
        return if (email.contains('@')) Patterns.EMAIL_ADDRESS.matcher(email).matches() else false
    }

    /**
     * The same callback pair is passed on every submit, and its lambdas read binding only when
     * they are called, after onCreate has run.
     */
    val loadingCallbacks = PodcastCallback(
        finish = {
            binding.apply {
                // finish reverses start: it enables submit and both fields again and hides the
                // loader, which keeps its layout space because it uses INVISIBLE.
                btnSubmit.isEnabled = true
                edtEmail.isEnabled = true
                edtPassword.isEnabled = true
                loading.visibility = View.INVISIBLE
            }
        },
        start = {
            binding.apply {
                // The inputs stay locked until finish, so the fields cannot change during a
                // request.
                btnSubmit.isEnabled = false
                edtEmail.isEnabled = false
                edtPassword.isEnabled = false
                loading.visibility = View.VISIBLE
                // Error messages from an earlier attempt are cleared when a new request starts.
                txtErrorEmail.visibility = View.GONE
                txtErrorPassword.visibility = View.GONE
            }
        }
    )

    companion object {
        // DEFAULT_INDEX is the key the view model uses in cachedRequests for the login request.
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnRegister.apply {
            val spannableString = SpannableString(getString(R.string.action_register))
            // The 7 below is the length of "Sign up", so both spans cover exactly that phrase
            // inside the action_register text.
            val startIndexOfLink = spannableString.indexOf("Sign up")

            spannableString.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                startIndexOfLink, startIndexOfLink + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this@ActivityLogin, R.color.colorPrimary)),
                startIndexOfLink, startIndexOfLink + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text = spannableString
        }

        binding.apply {
            // Submit starts disabled; the finish block in loadingCallbacks sets it enabled again.
            btnSubmit.isEnabled = false
            edtEmail.afterTextChanged(FieldChangeAction(0, this@ActivityLogin))
            edtPassword.afterTextChanged(FieldChangeAction(1, this@ActivityLogin))

            edtPassword.setOnEditorActionListener(LoginEditorActionListener(this@ActivityLogin))

            btnSubmit.setOnClickListener(this@ActivityLogin)
            btnTerms.setOnClickListener(this@ActivityLogin)
            btnForgetPassword.setOnClickListener(this@ActivityLogin)
            btnRegister.setOnClickListener(this@ActivityLogin)
        }

        // Both observers are bound to this activity's lifecycle, so they receive updates only
        // while it is started and are removed when it is destroyed.
        viewModel.authResponse.observe(this, AuthResponseObserver(this))

        viewModel.errorSubject.observe(this, ErrorEventObserver(this))
    }

    override fun getLayoutId() = R.layout.activity_login
}
