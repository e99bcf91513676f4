/*
 * Robolectric tests of the settings screen's progress chart and logout, the exercise screen and
 * the dictionary, each for a new user signed in through StubServer in signIn. shown waits until a
 * given fragment is on top of the nav host and has its view. settle advances the main looper in 50
 * ms steps until a condition holds. The chart test completes apps through the api before launch
 * and reads the chart's first data set. The dictionary test types queries and also puts a result
 * straight into the fragment's ViewModel to get two entries.
 */
package org.solbevan.app.ui.fragment.settings

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.LineDataSet
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import org.junit.Assert.assertEquals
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
import org.solbevan.app.R
import org.solbevan.app.model.request.RequestCompleteApp
import org.solbevan.app.model.request.RequestConfirmEmail
import org.solbevan.app.model.request.RequestRegister
import org.solbevan.app.model.response.ResponseGetWordInformation
import org.solbevan.app.model.response.Word
import org.solbevan.app.model.response.WordInfo
import org.solbevan.app.ui.activity.main.ActivityMain
import org.solbevan.app.ui.activity.splash.ActivitySplash
import org.solbevan.app.ui.fragment.dictionary.FragmentDictionary
import org.solbevan.app.ui.fragment.dictionary.FragmentDictionaryViewModel
import org.solbevan.app.ui.fragment.exercise.FragmentExercise
import org.solbevan.app.ui.fragment.home.FragmentHome
import org.solbevan.app.waitUntil
import androidx.lifecycle.ViewModelProvider
import stubserver.StubServer
import unnamed.ApiService
import unnamed.DataModule
import unnamed.DataStore
import unnamed.ItemDictionaryBinding
import unnamed.RepositoryFactory
import unnamed.SessionRepository
import unnamed.UserPreferences
import unnamed.UserPreferences.PrefKey

/** Settings (chart, logout), the exercise screen and the dictionary, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept as a field so the logout test can read the token after the activity has cleared it.
     */
    private lateinit var prefs: UserPreferences
    private lateinit var api: ApiService

    /** A fresh confirmed user, signed in through the stand-in. */
    @Before
    fun signIn() {
        StubServer.ensureStarted()
        prefs = UserPreferences(app)
        api = RepositoryFactory.createApiService(DataModule(), app, SessionRepository(DataStore(app, prefs)))
        val email = "settings-${UUID.randomUUID()}@example.com"
        api.register(RequestRegister(email, "secret-password")).blockingGet()
        val auth = api.confirmEmail(RequestConfirmEmail(email, StubServer.confirmationCode(email))).blockingGet().body()!!.data!!
        prefs.setValue(PrefKey.Token, auth.token)
        prefs.setValue(PrefKey.UserId, auth.user?.id)
    }

    private fun launch() = Robolectric.buildActivity(ActivityMain::class.java).setup().get()

    private fun ActivityMain.current(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * reified lets the wait test the fragment's class; requiring a view rules out a fragment that
     * is attached but has not yet created its layout.
     */
    private inline fun <reified F : Fragment> ActivityMain.shown(): F {
        waitUntil { current() is F && current()!!.view != null }
        return current() as F
    }

    private fun settle(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * The y values of the chart's first data set, or null while the chart has no data yet.
     */
    private fun FragmentSettings.chartValues(): List<Float>? =
        (binding.layoutSettingsUserProgress.chart.data?.getDataSetByIndex(0) as LineDataSet?)?.values?.map { it.y }

    @Test
    fun chartShowsTheCompletionsOfTheLastSevenThenFourteenDays() {
        // Two apps completed today, so today's point should be 2.
        listOf("a1-grammatik-verben-1", "a1-grammatik-verben-2").forEach {
            // isSuccessful checks only the HTTP status, not the envelope.
            assertTrue(api.completeApp(RequestCompleteApp(it)).blockingGet().isSuccessful)
        }
        val main = launch()
        main.shown<FragmentHome>().binding.btnProfile.performClick()
        val settings = main.shown<FragmentSettings>()
        val chart = settings.binding.layoutSettingsUserProgress.chart

        // Today is last with its 2 completions; empty days are raised to the 0.22 minimum.
        settle { settings.chartValues()?.size == 7 }
        // The values run oldest first, so today's 2 is at index 6.
        assertEquals(List(6) { 0.22f } + 2f, settings.chartValues())
        assertTrue(chart.axisLeft.isEnabled)
        val today = Calendar.getInstance()
        // In the 7-day view, the x axis labels points with short English weekday names; index 6 is
        // today.
        assertEquals(today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH),
            chart.xAxis.valueFormatter.getFormattedValue(6f))

        // Tab 1 switches to 14 days, and today moves to index 13.
        settings.binding.layoutSettingsUserProgress.tabLayout.getTabAt(1)!!.select()
        settle { settings.chartValues()?.size == 14 }
        assertEquals(List(13) { 0.22f } + 2f, settings.chartValues())
        // In the 14-day view, the label is the day of the month instead of the weekday.
        assertEquals(today.get(Calendar.DAY_OF_MONTH).toString(), chart.xAxis.valueFormatter.getFormattedValue(13f))
        settle { settings.binding.layoutSettingsUserProgress.fab.visibility != View.VISIBLE }
    }

    @Test
    fun logoutAsksThenClearsTheTokenAndStartsTheSplash() {
        val main = launch()
        main.shown<FragmentHome>().binding.btnProfile.performClick()
        main.shown<FragmentSettings>().binding.layoutSettings.fabLogout.performClick()
        // OK on the confirmation dialog carries out the logout.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        // Runs the queued main-thread work so the logout has taken effect before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(prefs.getValue(PrefKey.Token))
        // The splash activity is started while ActivityMain finishes.
        assertEquals(ActivitySplash::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun exerciseOpensFromTheHomeCardAndBackReturns() {
        val main = launch()
        main.shown<FragmentHome>().binding.layoutHomeFeatures.cvExercise.performClick()
        val exercise = main.shown<FragmentExercise>()
        assertEquals(View.VISIBLE, exercise.binding.layoutHeader.btnBack.visibility)

        exercise.binding.layoutHeader.btnBack.performClick()
        // The header's back button returns to home, and shown waits for it.
        main.shown<FragmentHome>()
    }

    private fun RecyclerView.row(position: Int): ItemDictionaryBinding {
        settle { findViewHolderForAdapterPosition(position) != null }
        // Wraps the laid-out row's existing view in ItemDictionaryBinding to reach its child views
        // by name.
        return ItemDictionaryBinding(null, findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Every child is cast to TextView, so a child of any other type throws ClassCastException.
     */
    private fun LinearLayout.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun dictionaryShowsAKnownWordExpandsOneEntryAtATimeAndAnUnknownWordNothing() {
        val main = launch()
        main.shown<FragmentHome>()
        main.binding.fabDictionary.performClick()
        val dictionary = main.shown<FragmentDictionary>()
        val results = dictionary.binding.rvResult

        dictionary.binding.edtSearch.setText("Haus")
        // StubServer knows "Haus", so the search yields one entry.
        settle { results.adapter?.itemCount == 1 }
        val haus = results.row(0)
        assertEquals("Substantiv, n", haus.txtWordType.text.toString())
        // Header row plus the four cases, then the tail.
        assertEquals(6, haus.lytTable.childCount)
        // The header row starts with an empty cell above the case names, then Singular and Plural.
        assertEquals(listOf("", "Singular", "Plural"), (haus.lytTable.getChildAt(0) as LinearLayout).texts())
        assertEquals(listOf("building in which people live", "home, household"), haus.meaningsContainer.texts())
        // The table's tail follows its link.
        (haus.lytTable.getChildAt(5) as LinearLayout).getChildAt(0).performClick()
        // The link opens by intent outside the app; only the end of the path is checked, so the
        // host doesn't matter.
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith("/pages/haus"))
        // Details start collapsed, and each header click toggles them.
        assertEquals(View.GONE, haus.lytDetails.visibility)
        haus.lytHeader.performClick()
        assertEquals(View.VISIBLE, haus.lytDetails.visibility)
        haus.lytHeader.performClick()
        assertEquals(View.GONE, haus.lytDetails.visibility)

        // Two entries: opening the second closes the first.
        val model = ViewModelProvider(dictionary).get(FragmentDictionaryViewModel::class.java)
        // Setting result directly skips the network and gives two entries for the same word.
        model.result.value = Pair("x", ResponseGetWordInformation(Word("x", listOf(
            WordInfo("Verb", meanings = listOf("one")), WordInfo("Substantiv", meanings = listOf("two"))))))
        settle { results.adapter?.itemCount == 2 }
        results.row(0).lytHeader.performClick()
        settle { results.row(0).lytDetails.visibility == View.VISIBLE }
        results.row(1).lytHeader.performClick()
        settle { results.row(0).lytDetails.visibility == View.GONE }
        assertEquals(View.VISIBLE, results.row(1).lytDetails.visibility)
        // expandedPosition holds the one open entry, here the second row.
        assertEquals(1, dictionary.expandedPosition)

        // An unknown word empties the list instead of keeping the previous entries.
        dictionary.binding.edtSearch.setText("Zzyzx")
        settle { results.adapter?.itemCount == 0 }
    }
}
