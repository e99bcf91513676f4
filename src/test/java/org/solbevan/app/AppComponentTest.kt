/*
 * Checks on Robolectric that the splash screen's view models are built from the app component. A
 * token written to UserPreferences before the activity exists is read back through the splash
 * model's repository. That repository must be the same instance that the component's provider
 * hands out. Two view models from one provider must keep separate disposables.
 */
package org.solbevan.app

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.solbevan.app.sharedViewModel.SharedViewModel
import org.solbevan.app.ui.activity.splash.ActivitySplash
import org.solbevan.app.ui.activity.splash.ActivitySplashViewModel
import unnamed.HiltAppComponent
import unnamed.UserPreferences

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    @Test
    fun screenViewModelIsBuiltThroughTheComponentWithTheStoredToken() {
        val app = RuntimeEnvironment.getApplication() as App
        UserPreferences(app).setValue(UserPreferences.PrefKey.Token, "stored-token")

        val activity = Robolectric.buildActivity(ActivitySplash::class.java).create().get()
        val provider = ViewModelProvider(activity)
        // Both models come from one ViewModelProvider on the same activity, so separate
        // disposables can only come from the models themselves.
        val splashModel = provider.get(ActivitySplashViewModel::class.java)
        val sharedModel = provider.get(SharedViewModel::class.java)

        assertEquals("stored-token", splashModel.repository.prefs.getValue(UserPreferences.PrefKey.Token))
        // One SessionStore for the whole component; each view model gets its own disposables.
        assertSame(HiltAppComponent.getRepositoryProvider(app.component).get(), splashModel.repository)
        assertNotSame(splashModel.getDisposables(), sharedModel.getDisposables())
    }
}
