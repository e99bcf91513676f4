/*
 * The activity collects an address for a password reset and starts the code-entry screen once the
 * reset e-mail has been sent. An address from the "_EXTRA.EMAIL" extra prefills the field, and
 * submit is enabled only while the text passes validation. Submitting hands the field text and
 * loadingToggle to the view model, whose start and finish callbacks lock the form around the
 * request. When the view model's emailSent turns true, submit is disabled and ActivityConfirmation
 * opens in reset mode with the same address. Errors from errorSubject replace the toolbar title.
 */
package org.solbevan.app.ui.activity.forgetPassword

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import org.solbevan.app.R
import org.solbevan.app.ui.activity.confirmation.ActivityConfirmation
import unnamed.ActivityForgetPasswordBinding
import unnamed.BaseActivity
import unnamed.PodcastCallback
import unnamed.afterTextChanged

class ActivityForgetPassword : BaseActivity<ActivityForgetPasswordBinding>(), View.OnClickListener {

    private var email: String? = null

    private val viewModel by viewModels<ActivityForgetPasswordViewModel>()
    /**
     * Start disables the field and button, shows the spinner and hides any earlier error. Finish
     * re-enables both and leaves the error label hidden.
     */
    val loadingToggle = PodcastCallback(start = {
        binding.apply {
            btnSubmit.isEnabled = false
            edtEmail.isEnabled = false
            loading.visibility = View.VISIBLE
            txtErrorEmail.visibility = View.GONE
        }
    }, finish = {
        binding.apply {
            btnSubmit.isEnabled = true
            edtEmail.isEnabled = true
            loading.visibility = View.INVISIBLE
        }
    })

    override fun getLayoutId(): Int = R.layout.activity_forget_password

    /**
     * Both checks must pass. For example, "name.example" fails the '@' check before the platform
     * pattern is tried, the invalid-email message is shown and the result is false.
     */
    fun isValidEmail(email: String?): Boolean = binding.run {

        if (email == null || !email.contains('@') || !Patterns.EMAIL_ADDRESS.matcher(
                email
            ).matches()
        ) {
            txtErrorEmail.text = getString(R.string.error_invalid_email)
            txtErrorEmail.visibility = View.VISIBLE
            return false
        }

        txtErrorEmail.visibility = View.GONE

        return true
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.btn_submit -> {

                // The address in the field is sent, whether typed or prefilled from the extra.
                viewModel.sendConfirmationEmail(binding.edtEmail.text.toString(), loadingToggle)

            }

            R.id.btn_back -> onBackPressed()

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {

            email = intent?.getStringExtra("_EXTRA.EMAIL")
            // An empty or absent extra is skipped, leaving the field blank and the button in its
            // layout state.
            email?.takeIf { it.isNotEmpty() }?.let { email ->
                edtEmail.setText(email)
                btnSubmit.isEnabled = isValidEmail(email)
            }

            // The listener is attached after the prefill, so the prefill is validated explicitly
            // above. From here on, every edit re-checks the text and sets the button.
            edtEmail.afterTextChanged { btnSubmit.isEnabled = isValidEmail(it) }
            btnSubmit.setOnClickListener(this@ActivityForgetPassword)
            toolbar.btnBack.setOnClickListener(this@ActivityForgetPassword)

            with(viewModel) {

                // A null error or a null message leaves the toolbar title blank.
                errorSubject.observe(this@ActivityForgetPassword, Observer<Throwable?> { error ->

                    toolbar.txtTitle.text = error?.message

                })

                emailSent.observe(this@ActivityForgetPassword, Observer { sent ->

                    when (sent) {
                        true -> {
                            // Submit stays off after a send until the text is edited again, since
                            // that edit re-enables it through validation.
                            btnSubmit.isEnabled = false
                            // The code sent to this address is entered on the code screen.
                            startActivity(Intent(this@ActivityForgetPassword, ActivityConfirmation::class.java)
                                .putExtra("_EXTRA.EMAIL", edtEmail.text.toString())
                                .putExtra("_EXTRA.RESET_PASSWORD", true))
                        }
                        else -> { btnSubmit.isEnabled = true }
                    }

                })

            }

        }

    }

}
