/*
 * Drives the account screens on Robolectric against StubServer by typing into each screen's
 * binding and following the intents the app starts. The helpers chain together. register returns
 * the confirmation intent, and enterCode feeds a code into that screen. account combines both with
 * the code read from the server, waits for main, and then clears the preferences. nextScreen
 * consumes one started intent, so every navigation must be awaited in order, or a later check sees
 * a stale intent.
 */
package org.solbevan.app.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.solbevan.app.App
import org.solbevan.app.ui.activity.confirmation.ActivityConfirmation
import org.solbevan.app.ui.activity.forgetPassword.ActivityForgetPassword
import org.solbevan.app.ui.activity.login.ActivityLogin
import org.solbevan.app.ui.activity.main.ActivityMain
import org.solbevan.app.ui.activity.register.ActivityRegister
import org.solbevan.app.ui.activity.resetPassword.ActivityResetPassword
import org.solbevan.app.ui.activity.splash.ActivitySplash
import org.solbevan.app.waitUntil
import stubserver.StubServer
import unnamed.UserPreferences
import unnamed.UserPreferences.PrefKey

/** Issue 9: login, register, e-mail confirmation, forgot password and reset password, through the screens. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * These are getters, so each use builds a UserPreferences on the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val prefs get() = UserPreferences(app)
    private val password = "password123"

    @Before
    fun server() = StubServer.ensureStarted()

    /**
     * nanoTime gives every test its own address on the shared server.
     */
    private fun newEmail() = "user${System.nanoTime()}@example.com"

    /**
     * setup takes the activity through create, start and resume, so its binding and view model
     * exist before the helpers type into them.
     */
    private fun <A : Activity> open(screen: Class<A>, intent: Intent = Intent(app, screen)): A =
        Robolectric.buildActivity(screen, intent).setup().get()

    /** Waits for the next screen the app opens and checks which one it is. */
    private fun nextScreen(screen: Class<out Activity>): Intent {
        // peek leaves the intent queued; only the next line takes it off, so the intent checked is
        // the one returned.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        return next
    }

    private fun register(email: String): Intent {
        val screen = open(ActivityRegister::class.java)
        screen.binding.edtEmail.setText(email)
        screen.binding.edtPassword.setText(password)
        screen.binding.btnSubmit.performClick()
        return nextScreen(ActivityConfirmation::class.java)
    }

    private fun enterCode(intent: Intent, code: String): ActivityConfirmation =
        open(ActivityConfirmation::class.java, intent).apply {
            binding.edtConfirmationCode.setText(code)
            binding.btnSubmit.performClick()
        }

    /** A new account, confirmed, then signed out. */
    private fun account(): String {
        val email = newEmail()
        enterCode(register(email), StubServer.confirmationCode(email)!!)
        nextScreen(ActivityMain::class.java)
        // Clearing the preferences drops the token and user id stored at confirmation, which signs
        // the account out without going through a screen.
        prefs.clear()
        return email
    }

    private fun login(email: String, password: String): ActivityLogin =
        open(ActivityLogin::class.java).apply {
            binding.edtEmail.setText(email)
            binding.edtPassword.setText(password)
            // Login is sent through the password field's done action, not through the button.
            binding.edtPassword.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }

    @Test
    fun loginStoresTokenAndOpensMain() {
        login(account(), password)
        nextScreen(ActivityMain::class.java)
        assertNotNull(prefs.getValue(PrefKey.Token))
        assertNotNull(prefs.userId)
    }

    @Test
    fun loginWithWrongPasswordShowsErrorAndStays() {
        val screen = login(account(), "wrong-password")
        // The error is awaited before the negative checks; without it, a missing started activity
        // could only mean the request had not finished yet.
        waitUntil { screen.viewModel.errorSubject.value != null }
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(prefs.getValue(PrefKey.Token))
        assertTrue(screen.binding.btnSubmit.isEnabled)
    }

    @Test
    fun loginChecksEmailAndPassword() {
        val screen = open(ActivityLogin::class.java)
        with(screen.binding) {
            // The button starts disabled on an empty form. An empty address or one without an at
            // sign shows the email error. A seven-character password is refused, while eight
            // characters pass.
            assertFalse(btnSubmit.isEnabled)
            edtEmail.setText("")
            assertEquals(View.VISIBLE, txtErrorEmail.visibility)
            edtEmail.setText("user.example.com")
            assertEquals(View.VISIBLE, txtErrorEmail.visibility)
            edtEmail.setText("user@example.com")
            edtPassword.setText("1234567")
            assertEquals(View.GONE, txtErrorEmail.visibility)
            assertEquals(View.VISIBLE, txtErrorPassword.visibility)
            assertFalse(btnSubmit.isEnabled)
            edtPassword.setText("12345678")
            assertEquals(View.GONE, txtErrorPassword.visibility)
            assertTrue(btnSubmit.isEnabled)
        }
    }

    @Test
    fun registerOpensConfirmationForThatAddress() {
        val email = newEmail()
        assertEquals(email, register(email).getStringExtra("_EXTRA.EMAIL"))
        assertNotNull(StubServer.confirmationCode(email))
    }

    @Test
    fun registerChecksEmailAndPassword() {
        val screen = open(ActivityRegister::class.java)
        with(screen.binding) {
            edtEmail.setText("user.example.com")
            assertEquals(View.VISIBLE, txtErrorEmail.visibility)
            assertFalse(btnSubmit.isEnabled)
            edtEmail.setText(newEmail())
            edtPassword.setText("12345678")
            assertEquals(View.VISIBLE, txtErrorPassword.visibility)
            assertFalse(btnSubmit.isEnabled)
            // Registration asks for more than login does: eight characters are refused and nine
            // are accepted.
            edtPassword.setText("123456789")
            assertTrue(btnSubmit.isEnabled)
        }
    }

    @Test
    fun confirmationCodeSavesAuthAndOpensMain() {
        val email = newEmail()
        val intent = register(email)
        val code = StubServer.confirmationCode(email)!!
        val screen = open(ActivityConfirmation::class.java, intent)
        with(screen.binding) {
            // Five characters keep the button disabled. The wrong guess is AAAAAA unless the real
            // code is exactly that, so it always differs from the code.
            edtConfirmationCode.setText(code.take(5))
            assertFalse(btnSubmit.isEnabled)
            edtConfirmationCode.setText(if (code == "AAAAAA") "BBBBBB" else "AAAAAA")
            assertTrue(btnSubmit.isEnabled)
            btnSubmit.performClick()
            // The field error marks the refused code; only after it appears are the missing token
            // and the absence of navigation checked.
            waitUntil { edtConfirmationCode.error != null }
            assertNull(prefs.getValue(PrefKey.Token))
            assertNull(shadowOf(app).nextStartedActivity)
            edtConfirmationCode.setText(code)
            btnSubmit.performClick()
        }
        nextScreen(ActivityMain::class.java)
        assertNotNull(prefs.getValue(PrefKey.Token))
        assertNotNull(prefs.userId)
    }

    @Test
    fun forgotPasswordSendsTypedAddressThenCodeLeadsToReset() {
        val email = account()
        val screen = open(ActivityForgetPassword::class.java)
        with(screen.binding) {
            assertFalse(btnSubmit.isEnabled)
            edtEmail.setText("nobody")
            assertEquals(View.VISIBLE, txtErrorEmail.visibility)
            assertFalse(btnSubmit.isEnabled)
            edtEmail.setText(email)
            btnSubmit.performClick()
        }
        val codeScreen = nextScreen(ActivityConfirmation::class.java)
        assertEquals(email, codeScreen.getStringExtra("_EXTRA.EMAIL"))
        // A password reset uses its own code from the server on the same confirmation screen,
        // which then leads to the reset screen instead of main.
        enterCode(codeScreen, StubServer.resetCode(email)!!)
        nextScreen(ActivityResetPassword::class.java)
        // Entering the reset code stores the user id before the reset screen opens.
        assertNotNull(prefs.userId)
    }

    @Test
    fun resetPasswordChecksThenChangesPassword() {
        val email = account()
        open(ActivityForgetPassword::class.java).binding.apply {
            edtEmail.setText(email)
            btnSubmit.performClick()
        }
        enterCode(nextScreen(ActivityConfirmation::class.java), StubServer.resetCode(email)!!)
        // The reset screen is opened with the intent that confirmation started, so it gets
        // whatever extras that flow passes along.
        val screen = open(ActivityResetPassword::class.java, nextScreen(ActivityResetPassword::class.java))
        val newPassword = "new-password-1"
        with(screen.binding) {
            // A new password of eight characters is refused, as on register, and the repeat field
            // must match before the button enables.
            edtNewPassword.setText("12345678")
            assertEquals(View.VISIBLE, txtErrorNewPassword.visibility)
            edtNewPassword.setText(newPassword)
            edtRepeatPassword.setText("new-password-2")
            assertEquals(View.VISIBLE, txtErrorRepeatPassword.visibility)
            assertFalse(btnSubmit.isEnabled)
            edtRepeatPassword.setText(newPassword)
            assertTrue(btnSubmit.isEnabled)
            btnSubmit.performClick()
        }
        // After a reset the app goes back to the splash and finishes the reset screen; signing out
        // and logging in with the new password shows the server took the change.
        nextScreen(ActivitySplash::class.java)
        assertTrue(screen.isFinishing)
        prefs.clear()
        login(email, newPassword)
        nextScreen(ActivityMain::class.java)
    }
}
