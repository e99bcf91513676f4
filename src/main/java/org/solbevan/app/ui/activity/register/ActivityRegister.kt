/*
 * Collects an email and password, checks them as the user types and hands them to
 * ActivityRegisterViewModel to register. Each text change reruns validateInputs, which sets the
 * inline error labels and whether submit is enabled. Submit or the Go key then calls register with
 * loadingCallbacks. Results and errors come back through the two observers attached in onCreate.
 */
package org.solbevan.app.ui.activity.register

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import org.solbevan.app.R
import unnamed.ActivityRegisterBinding
import unnamed.BaseActivity
import unnamed.PodcastCallback
import unnamed.RegisterErrorObserver
import unnamed.RegisterResultObserver
import unnamed.afterTextChanged
import unnamed.openUrl

/**
 * Displays and creates view for registering account.
 *
 */
class ActivityRegister : BaseActivity<ActivityRegisterBinding>(), View.OnClickListener {

    private val viewModel: ActivityRegisterViewModel by viewModels()

    /**
     * Passed with every register call. Start locks both fields and submit, shows the loader and
     * hides both error labels. Finish unlocks them and makes the loader invisible rather than
     * gone, so it keeps its space in the layout.
     */
    private val loadingCallbacks = PodcastCallback(
        start = {
            binding.btnSubmit.isEnabled = false
            binding.edtEmail.isEnabled = false
            binding.edtPassword.isEnabled = false
            binding.loading.isVisible = true
            binding.txtErrorEmail.isGone = true
            binding.txtErrorPassword.isGone = true
        },
        finish = {
            binding.btnSubmit.isEnabled = true
            binding.edtEmail.isEnabled = true
            binding.edtPassword.isEnabled = true
            binding.loading.isInvisible = true
        }
    )

    override fun getLayoutId() = R.layout.activity_register

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            // Starts disabled because both fields are empty, and only a passing validateInputs
            // turns it on.
            btnSubmit.isEnabled = false
            btnLogin.text = SpannableString(getString(R.string.action_login)).apply {
                // Bolds and colours just the "Sign in" phrase inside the label; if the phrase
                // starts at index 17, both spans cover 17 up to 24.
                val start = indexOf("Sign in")
                val end = start + "Sign in".length
                setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@ActivityRegister,
                            R.color.colorPrimary
                        )
                    ),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A change to either field rechecks both, so correcting the email re-enables submit at
            // once when the password already passes.
            edtEmail.afterTextChanged { btnSubmit.isEnabled = validateInputs() }
            edtPassword.afterTextChanged { btnSubmit.isEnabled = validateInputs() }
            // The Go key takes the same path as tapping submit, and only while submit is enabled.
            // Returning true consumes the action.
            edtPassword.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_GO -> {
                        if (binding.btnSubmit.isEnabled) onClick(binding.btnSubmit)
                        true
                    }
                    else -> false
                }
            }
            toolbar.btnBack.setOnClickListener(this@ActivityRegister)
            btnSubmit.setOnClickListener(this@ActivityRegister)
            btnLogin.setOnClickListener(this@ActivityRegister)
            btnTerms.setOnClickListener(this@ActivityRegister)
            viewModel.resultLiveData.observe(
                this@ActivityRegister,
                RegisterResultObserver(this@ActivityRegister)
            )
            // The outcome and failure of registration reach the screen only through these two
            // observers, which are tied to this activity's lifecycle.
            viewModel.errorSubject.observe(this@ActivityRegister, RegisterErrorObserver(this@ActivityRegister))
        }
    }

    /**
     * Checks the email first and looks at the password only when the email passes, so on a bad
     * email only the email error is refreshed and the password label keeps its old state. The
     * password must be longer than 8 characters: 8 fails and 9 passes. Returns true only when both
     * checks pass.
     */
    private fun validateInputs(): Boolean {
        binding.apply {
            var result = false
            val email = edtEmail.text.toString()
            if (email.contains('@') &&
                    Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                txtErrorEmail.isGone = true
                if (edtPassword.text.toString().length > 8) {
                    txtErrorPassword.isGone = true
                    result = true
                } else {
                    txtErrorPassword.text = getString(R.string.error_invalid_password)
                    txtErrorPassword.isVisible = true
                }
            } else {
                txtErrorEmail.text = getString(R.string.error_invalid_email)
                txtErrorEmail.isVisible = true
            }
            return result
        }
    }

    /**
     * Submit sends the field text as it stands at the click, together with loadingCallbacks, so
     * the view model gets the start and finish blocks that lock and unlock the form.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> {
                viewModel.register(
                    binding.edtEmail.text.toString(),
                    binding.edtPassword.text.toString(),
                    loadingCallbacks
                )
            }
            R.id.btn_terms -> openUrl("https://app.example/terms-en.html")
            R.id.btn_back, R.id.btn_login -> onBackPressed()
        }
    }
}
