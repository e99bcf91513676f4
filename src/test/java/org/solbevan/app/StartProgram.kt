/*
 * Runs the app end to end on Robolectric with native graphics. It starts StubServer and can first
 * store a fresh token and user id in UserPreferences. It then sets up the splash and drives the
 * main looper until the splash starts another activity. That activity is built from the intent and
 * drawn into an ARGB_8888 bitmap. The sign-up builds its session and API service through
 * RepositoryFactory directly, outside the app's component.
 */
package org.solbevan.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.solbevan.app.ui.activity.splash.ActivitySplash
import org.solbevan.app.model.request.RequestConfirmEmail
import org.solbevan.app.model.request.RequestRegister
import stubserver.StubServer
import unnamed.DataModule
import unnamed.DataStore
import unnamed.RepositoryFactory
import unnamed.UserPreferences

/**
 * The README's start command (not a test: surefire runs it only when named): starts the server
 * stand-in, then the app in its host, Robolectric, from the manifest's launcher; lets the splash
 * run, prints the screen it reached and saves a PNG of that window. `-Dstart.signedIn=true` first signs
 * up and confirms a new account on the stand-in, through the app's own API, and stores its token.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test fun start() {
        StubServer.ensureStarted()
        val app = RuntimeEnvironment.getApplication()
        if (System.getProperty("start.signedIn") == "true") {
            val prefs = UserPreferences(app)
            val session = RepositoryFactory.createSessionRepository(DataModule(), DataStore(app, prefs))
            val api = RepositoryFactory.createApiService(DataModule(), app, session)
            // The time in the address gives each run a new account on the shared server.
            val email = "start-${System.currentTimeMillis()}@example.org"
            api.register(RequestRegister(email, "password123")).blockingGet()
            // Confirming with the code the server issued for this address returns the auth data;
            // the double bangs stop the run at once if the body or its data is missing.
            val auth = api.confirmEmail(RequestConfirmEmail(email, StubServer.confirmationCode(email))).blockingGet().body()!!.data!!
            prefs.setValue(UserPreferences.PrefKey.Token, auth.token)
            prefs.setValue(UserPreferences.PrefKey.UserId, auth.user?.id)
        }
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        var next: android.content.Intent? = null
        // Waits up to twenty seconds, longer than the default, for the splash to start its next
        // screen; the lambda stores the intent in next, so it is not lost.
        waitUntil(20000) { next = shadowOf(app).nextStartedActivity; next != null }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next!!.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, next).setup().get()
        // lets the screen load its data from the stand-in
        val settle = System.currentTimeMillis() + 3000
        // During these three seconds waitUntil keeps idling the main looper, so results that
        // arrive on other threads are applied before drawing.
        waitUntil { System.currentTimeMillis() > settle }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The start.png property chooses the output path; the default target/screen.png is
        // resolved against the working directory.
        val file = File(System.getProperty("start.png", "target/screen.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Program reached ${screen.simpleName}; window saved to $file")
    }
}
