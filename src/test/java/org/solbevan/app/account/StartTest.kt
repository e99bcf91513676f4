/*
 * Checks where the splash leads on Robolectric with StubServer running. Without a token it opens
 * the intro, and with a stored token it opens main. When the server's minimum version is above
 * this build's VERSION_CODE it shows a blocking dialog and clears the token. A last test walks the
 * intro's pages to login.
 */
package org.solbevan.app.account

import android.app.Dialog
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.solbevan.app.App
import org.solbevan.app.BuildConfig
import org.solbevan.app.R
import org.solbevan.app.ui.activity.intro.ActivityIntro
import org.solbevan.app.ui.activity.login.ActivityLogin
import org.solbevan.app.ui.activity.main.ActivityMain
import org.solbevan.app.ui.activity.splash.ActivitySplash
import org.solbevan.app.waitUntil
import stubserver.StubServer
import unnamed.UserPreferences
import unnamed.UserPreferences.PrefKey

/** Issue 8: where the splash leads, and the intro's three pages. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val prefs get() = UserPreferences(app)

    @Before
    fun server() = StubServer.ensureStarted()

    /** Runs the splash past its two seconds and the config request; returns the screen it opened, if any. */
    private fun runSplash(done: () -> Boolean = { shadowOf(app).peekNextStartedActivity() != null }): Intent? {
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        // idleFor moves the paused main-looper clock on by two seconds, so the splash delay runs
        // without real waiting; waitUntil then covers the config request made on other threads.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        // By default this waits for a started activity; callers that expect no navigation pass
        // their own condition.
        waitUntil(done = done)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun newUserLandsOnIntro() {
        assertEquals(ActivityIntro::class.java.name, runSplash()!!.component!!.className)
    }

    @Test
    fun storedTokenLandsOnMain() {
        prefs.setValue(PrefKey.Token, "stored-token")
        assertEquals(ActivityMain::class.java.name, runSplash()!!.component!!.className)
    }

    @Test
    fun serverMinimumAboveThisBuildBlocksAndClearsToken() {
        prefs.setValue(PrefKey.Token, "stored-token")
        // The server's minimum is shared by all tests, so it is saved here and restored in finally
        // even when an assertion fails.
        val minimum = StubServer.minimumVersion
        // One above this build's version code is the smallest value that makes this build too old.
        StubServer.minimumVersion = BuildConfig.VERSION_CODE + 1
        try {
            // No screen opens in this case, so the wait is on the cleared token; the null result
            // confirms that nothing was started.
            assertNull(runSplash { prefs.getValue(PrefKey.Token) == null })
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals(app.getString(R.string.deprecated_api), dialog.findViewById<TextView>(R.id.txt_message)?.text.toString())
        } finally {
            StubServer.minimumVersion = minimum
        }
    }

    @Test
    fun introButtonWalksThreePagesToLogin() {
        val intro = Robolectric.buildActivity(ActivityIntro::class.java).setup().get()
        val titles = app.resources.getStringArray(R.array.intro_titles)
        val button = intro.binding.btnNextPage
        // For pages 0 to 2, each round idles the looper so the pager settles. It checks the
        // current page and its visible title. The button must read next page, or get started on
        // the last page, before it is clicked.
        for (page in 0..2) {
            shadowOf(getMainLooper()).idle()
            assertEquals(page, intro.binding.vpIntro.currentItem)
            assertTrue(intro.binding.vpIntro.showsText(titles[page]))
            val label = if (page == 2) R.string.intro_get_started else R.string.intro_next_page
            assertEquals(app.getString(label), button.text.toString())
            assertFalse(intro.isFinishing)
            button.performClick()
        }
        // The third click leaves the pager, opens login and finishes the intro.
        assertEquals(ActivityLogin::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    /**
     * Searches the view tree for a TextView with exactly this text; it counts only when the view
     * and all its ancestors are visible.
     */
    private fun View.showsText(text: String): Boolean = when (this) {
        is TextView -> isShown && this.text.toString() == text
        is ViewGroup -> (0 until childCount).any { getChildAt(it).showsText(text) }
        else -> false
    }
}
