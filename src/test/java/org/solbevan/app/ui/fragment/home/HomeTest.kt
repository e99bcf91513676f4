/*
 * Robolectric tests of ActivityMain's home screen and the screens reached from it, run against
 * StubServer. signIn registers and confirms a new user through ApiService and stores its token and
 * id in UserPreferences before any activity starts. Each test then launches ActivityMain and waits
 * until FragmentHome shows its levels. current reads the fragment on top of the nav host, and
 * settle advances the main looper in 50 ms steps so that list rows are laid out before they are
 * read or clicked. Server state, such as the enrolment or completed apps, is read back through the
 * same api to confirm what the UI sent.
 */
package org.solbevan.app.ui.fragment.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.solbevan.app.R
import org.solbevan.app.model.request.RequestConfirmEmail
import org.solbevan.app.model.request.RequestGetAppsList
import org.solbevan.app.model.request.RequestGetCurrentEnroll
import org.solbevan.app.model.request.RequestRegister
import org.solbevan.app.model.request.RequestSetEnroll
import org.solbevan.app.ui.activity.main.ActivityMain
import org.solbevan.app.ui.activity.webApp.ActivityWebApp
import org.solbevan.app.ui.fragment.apps.FragmentApps
import org.solbevan.app.ui.fragment.category.FragmentCategories
import org.solbevan.app.waitUntil
import stubserver.StubServer
import unnamed.ApiService
import unnamed.DataModule
import unnamed.DataStore
import unnamed.RepositoryFactory
import unnamed.SessionRepository
import unnamed.UserPreferences
import unnamed.UserPreferences.PrefKey
import java.time.Duration
import java.util.UUID

/** Main shell, home, categories, apps and the web app against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter, so each use fetches the test application of the current run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiService
    /**
     * Set in signIn and passed to the requests that read or change this user's server state.
     */
    private var token: String? = null

    /** A fresh confirmed user, signed in through the stand-in. */
    @Before
    fun signIn() {
        // Makes sure StubServer is up before the first request below.
        StubServer.ensureStarted()
        val prefs = UserPreferences(app)
        api = RepositoryFactory.createApiService(DataModule(), app, SessionRepository(DataStore(app, prefs)))
        // A random address gives each test its own account, so enrolments and completions from
        // other tests don't show up.
        val email = "home-${UUID.randomUUID()}@example.com"
        api.register(RequestRegister(email, "secret-password")).blockingGet()
        // The confirmation code is taken from StubServer for this address; the call throws if the
        // body or its data is missing.
        val auth = api.confirmEmail(RequestConfirmEmail(email, StubServer.confirmationCode(email))).blockingGet().body()!!.data!!
        token = auth.token
        // Stored before any activity is launched, so the screens start out with this session.
        prefs.setValue(PrefKey.Token, auth.token)
        prefs.setValue(PrefKey.UserId, auth.user?.id)
    }

    /**
     * Asks the server, not the UI, for the enrolled level; null when there is no current
     * enrolment.
     */
    private fun enrolledLevel() = api.getCurrentEnroll(RequestGetCurrentEnroll(token)).blockingGet().body()!!.data!!.currentEnroll?.level

    /**
     * setup() takes the activity through create, start and resume, so its views exist when this
     * returns.
     */
    private fun launch() = Robolectric.buildActivity(ActivityMain::class.java).setup().get()

    /**
     * The top fragment of the nav host's back stack, or null while there is none.
     */
    private fun ActivityMain.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun ActivityMain.home(): FragmentHome {
        // The safe calls let the wait begin before the fragment, its binding or the container
        // exists.
        waitUntil { (current() as? FragmentHome)?.binding?.layoutHomeLevels?.lytContainer?.visibility == View.VISIBLE }
        return current() as FragmentHome
    }

    /**
     * Only laid-out rows are children, so rows off screen are not read; texts come back in display
     * order.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** Lets frames run (layout of the lists), then checks [done]. */
    private fun settle(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    private fun RecyclerView.clickRow(position: Int) {
        // A view holder exists only after the list has laid out that row, so the click waits for
        // layout first.
        settle { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun homeListsLevelsUnderTheirTabAndTheEnrolledModules() {
        // Enrolled before launch, so the home screen opens with B2 as the current level.
        api.setEnroll(RequestSetEnroll(token, "b2")).blockingGet()
        val home = launch().home()
        val levels = home.binding.layoutHomeLevels
        // B2's tab is selected and shows B1, B2; B2 is marked enrolled
        settle { levels.rvLevels.childCount == 2 && home.binding.layoutHomeCurrentLevel.rvCurrentLevel.childCount == 2 }
        // Position 1 is the B tab, between the A tab at 0 and the C tab at 2.
        assertEquals(1, levels.tabLayout.selectedTabPosition)
        assertEquals(listOf("B1", "B2"), levels.rvLevels.texts(R.id.txt_name))
        // Row 1 is B2, the enrolled level, so its enrolled marker is shown.
        assertEquals(View.VISIBLE, levels.rvLevels.getChildAt(1).findViewById<View>(R.id.txt_enrolled).visibility)
        assertEquals(View.GONE, home.binding.layoutEmptyEnroll.lytContainer.visibility)
        assertEquals(listOf("Idiom", "Geschichte"), home.binding.layoutHomeCurrentLevel.rvCurrentLevel.texts(R.id.txt_module))
        // Tab C lists C1 only
        levels.tabLayout.getTabAt(2)!!.select()
        settle { levels.rvLevels.childCount == 1 }
        assertEquals(listOf("C1"), levels.rvLevels.texts(R.id.txt_name))
    }

    @Test
    fun pickingALevelChangesTheEnrolment() {
        val home = launch().home()
        // A new user has no enrolment, so the empty-enrolment view shows and the current-level
        // block stays hidden.
        assertEquals(View.VISIBLE, home.binding.layoutEmptyEnroll.lytContainer.visibility)
        assertEquals(View.GONE, home.binding.layoutHomeCurrentLevel.lytContainer.visibility)
        // Tab A: A1, A2; picking A2 enrols in it and shows its modules
        home.binding.layoutHomeLevels.rvLevels.clickRow(1)
        settle { home.binding.layoutHomeCurrentLevel.rvCurrentLevel.childCount == 2 }
        // Checked on the server, so the click must have sent the enrolment and not only changed
        // the screen.
        assertEquals("a2", enrolledLevel())
        assertEquals(listOf("Dialog und Redemittel", "Musik"), home.binding.layoutHomeCurrentLevel.rvCurrentLevel.texts(R.id.txt_module))
        assertEquals(View.GONE, home.binding.layoutEmptyEnroll.lytContainer.visibility)
    }

    @Test
    fun moduleCategoriesAppsAndWebAppCountTheCompletion() {
        // A1's first module is Grammatik, whose two categories have three apps each, as the
        // assertions below expect.
        api.setEnroll(RequestSetEnroll(token, "a1")).blockingGet()
        val activity = launch()
        activity.home().binding.layoutHomeCurrentLevel.rvCurrentLevel.clickRow(0)
        // Waits on the fragment's loaded categories rather than on rows, since the rows are laid
        // out later.
        waitUntil { (activity.current() as? FragmentCategories)?.categories?.size == 2 }
        val categories = activity.current() as FragmentCategories
        assertEquals("Grammatik", categories.binding.titleView.text.toString())
        settle { categories.binding.recyclerView.childCount == 2 }
        // Each row shows completed/total, and a new user has completed nothing.
        assertEquals(listOf("0/3", "0/3"), categories.binding.recyclerView.texts(R.id.txt_completed))

        categories.binding.recyclerView.clickRow(0)
        waitUntil { (activity.current() as? FragmentApps)?.apps?.size == 3 }
        val apps = activity.current() as FragmentApps
        assertEquals("Verben", apps.binding.titleView.text.toString())
        apps.binding.recyclerView.clickRow(0)

        // The app opens in ActivityWebApp through an intent, which Robolectric records instead of
        // starting.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityWebApp::class.java.name, intent.component!!.className)
        // The web app activity is built by hand from the recorded intent.
        val webApp = Robolectric.buildActivity(ActivityWebApp::class.java, intent).setup().get()
        val webView = shadowOf(webApp.binding.webView)
        // The URL is StubServer's page path followed by the app id.
        assertEquals("http://127.0.0.1:8089/pages/app/a1-grammatik-verben-1", webView.lastLoadedUrl)
        // The page has loaded
        webView.webViewClient.onPageFinished(webApp.binding.webView, webView.lastLoadedUrl)
        // Polls the server until the first app is marked done, which shows the page finish led to
        // a completion request.
        waitUntil { api.getAppsList(RequestGetAppsList(token, "a1-grammatik-verben")).blockingGet().body()!!.data!!.category!!.apps!![0].done == true }

        // Back from the apps to the categories (no quit dialog there) shows the new count
        activity.onBackPressed()
        settle { activity.current() is FragmentCategories }
        val again = activity.current() as FragmentCategories
        // The counts are polled rather than asserted once, since the refreshed counts can arrive
        // after the fragment is shown.
        settle { again.binding.recyclerView.childCount == 2 && again.binding.recyclerView.texts(R.id.txt_completed) == listOf("1/3", "0/3") }
    }

    @Test
    fun backOnHomeAsksBeforeQuitting() {
        val activity = launch()
        activity.home()
        // On the home screen, back opens a quit confirmation instead of finishing.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.text_message_dialog_quit), dialog.findViewById<TextView>(R.id.txt_message).text.toString())
        assertFalse(activity.isFinishing)
        // Confirming with OK finishes the activity.
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cardsAndProfileButtonNavigate() {
        val activity = launch()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // Each card or button moves the nav controller to its destination; back returns to home,
        // and home() waits until it is ready before the next click.
        activity.home().binding.layoutHomeFeatures.cvMedia.performClick()
        assertEquals(R.id.media, nav.currentDestination?.id)
        activity.onBackPressed()
        activity.home().binding.layoutHomeFeatures.cvExercise.performClick()
        assertEquals(R.id.exercise, nav.currentDestination?.id)
        activity.onBackPressed()
        activity.home().binding.btnProfile.performClick()
        assertEquals(R.id.settings, nav.currentDestination?.id)
    }

    @Test
    fun dictionaryButtonOpensTheDictionary() {
        val activity = launch()
        activity.home()
        // The dictionary button belongs to the activity's binding, not to the home fragment.
        assertEquals(View.VISIBLE, activity.binding.fabDictionary.visibility)
        activity.binding.fabDictionary.performClick()
        // Matched by simple class name, so the dictionary fragment is never referenced by type
        // here.
        waitUntil { activity.current()?.javaClass?.simpleName == "FragmentDictionary" }
    }
}
