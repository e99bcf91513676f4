/*
 * Builds the app's single DI component in onCreate and injects the App subclass with it. It then
 * starts Akerce's activity tracking. Activities get their own components from this one through
 * activityComponent.
 */
package unnamed

import android.app.Activity
import android.app.Application
import org.solbevan.app.App

/** Creates the app's one DI component; activities and fragments build their components from it. */
open class BaseApplication : Application() {

    lateinit var component: HiltAppComponent
        private set

    override fun onCreate() {
        super.onCreate()
        component = HiltAppComponent(ContextModule(), ApplicationModule(this), DataModule(), null)
        // Only the App subclass is injected; any other subclass skips field injection.
        if (this is App) component.injectApp(this)
        // Tracks the resumed activity from the start, so a message can be shown over it later.
        Akerce.init(this)
    }

    /** A new activity component for [activity], built through the component's activity builder. */
    fun activityComponent(activity: Activity): HiltAppComponent.ActivityBuilderImpl.ActivityComponentImpl =
        component.ActivityBuilderImpl(null).ActivityComponentImpl(activity, null)
}
