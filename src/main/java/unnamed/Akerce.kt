/*
 * Remembers the application and whichever activity is resumed, so that code with no activity of
 * its own can show a message over the screen in front. It also holds the shared look of those
 * messages. init registers the lifecycle tracker, and calling it again with the same application
 * changes nothing. The tracker records an activity when it resumes and clears the record when that
 * same activity pauses. currentActivity reads that record.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.annotation.ColorInt
import java.lang.ref.WeakReference

/**
 * Keeps the application and its resumed activity, over which [MessageUtil] shows messages that
 * have no activity of their own; [widget] holds how they look.
 */
object Akerce {

    lateinit var application: Application
        private set

    /**
     * A weak reference lets a recorded activity still be garbage-collected, so get() can return
     * null even before a pause clears the record.
     */
    private var resumed: WeakReference<Activity>? = null

    val widget = Widget()

    /** The resumed activity, or null while none is. */
    val currentActivity: Activity?
        get() = resumed?.get()

    /** Starts tracking [application]'s activities; calling it again with the same one changes nothing. */
    fun init(application: Application) {
        // Returns before registering anything, so repeated calls with the same application never
        // add a second tracker.
        if (this::application.isInitialized && this.application === application) return
        this.application = application
        // Forgets any activity recorded under an earlier application before tracking the new one.
        resumed = null
        application.registerActivityLifecycleCallbacks(Tracker)
    }

    class Widget {
        @ColorInt
        var tint: Int? = null
            private set

        /** The colour of the message's progress indicator; null keeps the theme's. */
        fun setColor(@ColorInt color: Int?) {
            tint = color
        }
    }

    private object Tracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            resumed = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            // The record is cleared only if the paused activity is the one recorded; a pause from
            // another activity leaves it as it is.
            if (resumed?.get() === activity) resumed = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
