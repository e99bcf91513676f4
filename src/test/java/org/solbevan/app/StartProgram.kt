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
import stubserver.StubServer
import unnamed.UserPreferences

/**
 * The README's start command (not a test: surefire runs it only when named): starts the server
 * stand-in, then the app in its host, Robolectric, from the manifest's launcher; lets the splash
 * run, prints the screen it reached and saves a PNG of that window. `-Dstart.token=T` stores a token first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test fun start() {
        StubServer.ensureStarted()
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("start.token")?.takeIf { it.isNotEmpty() }?.let {
            UserPreferences(app).setValue(UserPreferences.PrefKey.Token, it)
        }
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        var next: android.content.Intent? = null
        waitUntil(20000) { next = shadowOf(app).nextStartedActivity; next != null }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(next!!.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, next).setup().get()
        waitUntil { true }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png", "target/screen.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Program reached ${screen.simpleName}; window saved to $file")
    }
}
