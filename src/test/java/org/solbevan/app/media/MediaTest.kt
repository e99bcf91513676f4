/*
 * Runs the app's navigation graph inside a plain AppCompatActivity and checks the media lists, the
 * player and the PDF viewer against StubServer. host adds a NavHostFragment and inflates nav_graph
 * with a chosen start destination and arguments. settle advances the paused main looper so
 * fragment transactions and posted work run. shown and recreated return the fragment on screen,
 * the second one after an activity recreation. Network results arrive on other threads, so the
 * tests wait through waitUntil. The PDF tests install shadows for the renderer and its pages and
 * drive the permission dialogs by hand.
 */
package org.solbevan.app.media

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.solbevan.app.BuildConfig
import org.solbevan.app.R
import org.solbevan.app.model.response.App
import org.solbevan.app.model.response.Episode
import org.solbevan.app.ui.fragment.media.FragmentMedia
import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewer
import org.solbevan.app.ui.fragment.player.FragmentPlayer
import org.solbevan.app.waitUntil
import stubserver.StubServer
import unnamed.PdfViewerPermissions

/** Issue 11: media lists, the player and the PDF viewer, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity
    private lateinit var navHost: NavHostFragment
    /**
     * A getter, so it always follows the navHost that host last created.
     */
    private val nav: NavController get() = navHost.navController

    @Before
    fun server() = StubServer.ensureStarted()

    /** The app's nav graph in a plain activity, started at [start]. */
    private fun host(start: Int, args: Bundle? = null) {
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = controller.get()
        navHost = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists before setGraph
        // is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        // The inflated graph's startDestination is overwritten, so each test can start on any
        // screen, with args becoming that screen's arguments.
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { startDestination = start }, args)
        settle()
    }

    /**
     * Three 50 ms steps give chained posts, such as work posted by a transaction, time to run.
     */
    private fun settle() = repeat(3) { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> shown() = navHost.childFragmentManager.primaryNavigationFragment as F

    private fun RecyclerView.click(position: Int) {
        // Scrolling first lays out the holder; findViewHolderForAdapterPosition returns null for
        // positions that are not laid out.
        scrollToPosition(position)
        settle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    private fun openMedia(): FragmentMedia {
        host(R.id.media)
        return shown<FragmentMedia>().also { media -> waitUntil { media.savedState.podcasts.isNotEmpty() } }
    }

    private fun View.control(id: Int) = findViewById<View>(id)

    /** Recreates the activity, as a rotation does, and returns the screen that is shown again. */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> recreated(): F {
        controller.recreate()
        settle()
        // After recreation the activity holds only the restored NavHostFragment, and its single
        // child is the screen shown again; single fails if there are more.
        return (controller.get().supportFragmentManager.fragments.single() as NavHostFragment).childFragmentManager.fragments.single() as F
    }

    /** The player's own thread keeps time by the (paused) clock, so the clock is moved on while waiting. */
    private fun waitPlaying(player: Player) {
        // Ready and ended both show that playback started; the short test media may already have
        // finished by the time it is checked.
        val played = listOf(Player.STATE_READY, Player.STATE_ENDED)
        // An error also ends the wait, so it is reported by the next assertion instead of as a
        // timeout.
        waitUntil { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); player.playbackState in played || player.playerError != null }
        assertEquals(null, player.playerError)
    }

    @Test
    fun podcastsThenEpisodesTenAPageThenRadios() {
        val media = openMedia()
        val state = media.savedState
        assertEquals(listOf("alltag", "grammatik", "geschichten"), state.podcasts.map { it.slug })
        val podcasts = media.binding.layoutMediaPodcast.rvPodcasts
        assertEquals(3, podcasts.adapter!!.itemCount)

        // Choosing a podcast loads its first ten episodes and dims the others: the chosen item
        // keeps alpha 1, and the rest drop to 0.2.
        podcasts.click(0)
        waitUntil { state.episodes.size == 10 }
        assertEquals(1f, podcasts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lyt_container).alpha)
        assertEquals(.2f, podcasts.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.lyt_container).alpha)

        // Scrolling to the end of page 1 brings page 2, then the last, partial page (23 episodes).
        val episodes = media.binding.layoutMediaPodcast.rvPodcastEpisodes
        // Position 9 is the last item of page 1, and reaching it asks for page 2; position 19 then
        // asks for page 3, which holds the last 3 of the 23.
        episodes.scrollToPosition(9)
        waitUntil { state.episodes.size == 20 }
        episodes.scrollToPosition(19)
        waitUntil { state.episodes.size == 23 }
        // Distinct names show that the pages were appended rather than repeated.
        assertEquals(23, state.episodes.map { it.name }.distinct().size)
        assertEquals(23, episodes.adapter!!.itemCount)

        // Another podcast starts over at its own page 1.
        podcasts.click(1)
        // The selected slug is part of the wait, so the first podcast's episodes cannot satisfy
        // it; the upper bound shows the earlier 23 were dropped.
        waitUntil { state.episodes.size >= 10 && state.selectedPodcast?.slug == "grammatik" }
        assertTrue(state.episodes.size <= 12)

        // The second tab switches the view flipper to child 1 and loads two radios into a
        // two-column grid.
        media.binding.tabLayout.getTabAt(1)!!.select()
        waitUntil { state.radios.size == 2 }
        assertEquals(1, media.binding.vfMedia.displayedChild)
        val radios = media.binding.layoutMediaRadio.rvRadios
        assertEquals(2, (radios.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, radios.adapter!!.itemCount)

        // A rotation while a page loads drops the loading dialog, and the new screen counts the
        // partial last page.
        media.dialogToggle.onRequestStart()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val again = recreated<FragmentMedia>()
        assertFalse(dialog.isShowing)
        // The new screen's scroll listener reports 2 total pages for the 23 episodes loaded.
        assertEquals(2, again.scrollListener!!.totalPages)
    }

    @Test
    fun radioPlaysItsStreamWithoutTimelineOrEpisodeButtons() {
        val media = openMedia()
        media.binding.tabLayout.getTabAt(1)!!.select()
        waitUntil { media.savedState.radios.isNotEmpty() }
        val radio = media.savedState.radios[0]
        val radios = media.binding.layoutMediaRadio.rvRadios
        radios.scrollToPosition(0)
        settle()
        // The player is looked at before its first events reach the main thread: the stand-in's radio
        // is a short file, and once it has played to its end the controller shows and ExoPlayer
        // enables the seeking the file allows.
        radios.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Running the pending transactions makes the navigation to the player take effect at once,
        // before the player's first events arrive.
        navHost.childFragmentManager.executePendingTransactions()
        assertEquals(R.id.player, nav.currentDestination!!.id)

        val binding = shown<FragmentPlayer>().binding
        val player = binding.exoPlayerView.player!!
        // The stream is on the API base URL, so the player loads it from StubServer.
        assertTrue(radio.streamUrl!!.startsWith(BuildConfig.API_BASE_URL))
        assertEquals(radio.streamUrl, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(radio.name, binding.txtTitle.text.toString())
        // For a radio the timeline image shows, while the duration, position, progress, exercise
        // and PDF controls are gone, and fast forward and rewind stay disabled.
        assertEquals(View.VISIBLE, binding.imgTimeline.visibility)
        for (id in listOf(R.id.exo_duration, R.id.exo_position, R.id.exo_progress, R.id.btn_exercise, R.id.btn_pdf)) {
            assertEquals(View.GONE, binding.exoPlayerView.control(id).visibility)
        }
        assertFalse(binding.exoPlayerView.control(R.id.exo_ffwd).isEnabled)
        assertFalse(binding.exoPlayerView.control(R.id.exo_rew).isEnabled)

        waitPlaying(player)
        // Once playback has started, no loading dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun episodePlaysWithItsPodcastsImageAndOpensExercisesAndPdf() {
        val media = openMedia()
        val podcast = media.savedState.podcasts[0]
        media.binding.layoutMediaPodcast.rvPodcasts.click(0)
        waitUntil { media.savedState.episodes.isNotEmpty() }
        val episode = media.savedState.episodes[0]
        media.binding.layoutMediaPodcast.rvPodcastEpisodes.click(0)
        assertEquals(R.id.player, nav.currentDestination!!.id)

        var binding = shown<FragmentPlayer>().binding
        val player = binding.exoPlayerView.player!!
        assertEquals(episode.streamUrl, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        waitPlaying(player)
        // An episode shows its podcast's description and hides the timeline image.
        assertEquals(podcast.description, binding.txtDescription.text.toString())
        assertEquals(View.GONE, binding.imgTimeline.visibility)
        assertTrue(binding.exoPlayerView.control(R.id.btn_exercise).isEnabled)

        binding.exoPlayerView.control(R.id.btn_exercise).performClick()
        settle()
        // The exercise button navigates to the apps screen and passes the episode's applications
        // as a parcelable list; their ids are compared in order.
        assertEquals(R.id.apps, nav.currentDestination!!.id)
        val apps = nav.currentBackStackEntry!!.arguments!!.getParcelableArrayList<App>("_EXTRA.APPLICATIONS")!!
        assertEquals(episode.applications!!.map { it.id }, apps.map { it.id })

        nav.popBackStack()
        settle()
        // The binding is read again after popBackStack, because the player screen's view may have
        // been rebuilt.
        binding = shown<FragmentPlayer>().binding
        binding.exoPlayerView.control(R.id.btn_pdf).performClick()
        settle()
        assertEquals(R.id.pdf_viewer, nav.currentDestination!!.id)
        assertEquals(episode.pdfUrl, nav.currentBackStackEntry!!.arguments!!.getString("_EXTRA.URI"))
    }

    @Test
    fun episodeWithoutAppsOrPdfGreysBothButtons() {
        // An episode with only a stream URL has no applications and no pdfUrl.
        val episode = Episode(name = "Bare", streamUrl = BuildConfig.API_BASE_URL + "media/episode.wav")
        // Starts straight at the player with the arguments that FragmentPlayer.createArguments
        // builds.
        host(R.id.player, FragmentPlayer.createArguments(episode = episode))
        val controls = shown<FragmentPlayer>().binding.exoPlayerView
        assertFalse(controls.control(R.id.btn_exercise).isEnabled)
        assertFalse(controls.control(R.id.btn_pdf).isEnabled)
        // A rotation releases the player with its screen, and the new screen plays again.
        val player = recreated<FragmentPlayer>().binding.exoPlayerView.player!!
        assertEquals(episode.streamUrl, player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    private fun openPdf(name: String): FragmentPdfViewer {
        host(R.id.exercise)
        // Starting at exercise puts it on the back stack first, so leaving the viewer has
        // somewhere to return to.
        nav.navigate(R.id.pdf_viewer, bundleOf("_EXTRA.NAME" to name, "_EXTRA.URI" to BuildConfig.API_BASE_URL + "media/lesson.pdf"))
        settle()
        return shown()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    @Config(shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
    fun rationaleThenAllowDownloadsAndShowsThePdf() {
        // Marking the rationale as due for every storage permission makes the viewer explain
        // before it asks.
        PdfViewerPermissions.storagePermissions.forEach { shadowOf(activityPackageManager()).setShouldShowRequestPermissionRationale(it, true) }
        // nanoTime in the name stops a file left by an earlier test from satisfying the file
        // check.
        val name = "lesson-${System.nanoTime()}"
        val viewer = openPdf(name)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(viewer.getString(R.string.permission_request_title), dialog.text(R.id.txt_title))
        assertTrue(dialog.text(R.id.txt_message).contains("Storage"))

        dialog.findViewById<View>(R.id.btn_ok).performClick()
        // Robolectric records the request made after OK; the test grants the permissions on the
        // application and delivers a fully granted result itself.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(PdfViewerPermissions.storagePermissions.toList(), request.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(*PdfViewerPermissions.storagePermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        // Waits for either outcome, so a failed download ends the wait and then fails on the next
        // assertion.
        waitUntil { viewer.binding.svPages.visibility == View.VISIBLE || viewer.binding.txtError.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, viewer.binding.svPages.visibility)
        assertEquals(View.GONE, viewer.binding.lytProgress.visibility)
        assertEquals(1, viewer.binding.lytPages.childCount)
        // The download is saved under the cache directory with the name from _EXTRA.NAME, and its
        // first four bytes must be the PDF header.
        val file = File(activity.cacheDir, ".Solbevan/Media/$name.pdf")
        assertTrue(file.readBytes().copyOf(4).contentEquals("%PDF".toByteArray()))

        viewer.binding.toolbar.btnBack.performClick()
        settle()
        assertEquals(R.id.exercise, nav.currentDestination!!.id)
    }

    @Test
    fun rationaleDeniedGoesBack() {
        PdfViewerPermissions.storagePermissions.forEach { shadowOf(activityPackageManager()).setShouldShowRequestPermissionRationale(it, true) }
        openPdf("denied")
        // Declining the rationale leaves the viewer and returns to exercise.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_no).performClick()
        settle()
        assertEquals(R.id.exercise, nav.currentDestination!!.id)
    }

    @Test
    fun refusedForGoodOffersTheSettings() {
        // Without a rationale due, the viewer asks straight away, so a request is already
        // recorded.
        val viewer = openPdf("never")
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(viewer.getString(R.string.permission_request_denied), dialog.text(R.id.txt_title))
        // In the denied dialog the no button opens the app's details page in settings, and the
        // viewer also returns to exercise.
        dialog.findViewById<View>(R.id.btn_no).performClick()
        settle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals(R.id.exercise, nav.currentDestination!!.id)
    }

    /**
     * The rationale flags are set on the shadow of this application's package manager.
     */
    private fun activityPackageManager() = org.robolectric.RuntimeEnvironment.getApplication().packageManager
}
