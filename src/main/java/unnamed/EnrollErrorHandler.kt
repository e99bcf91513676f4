/*
 * RxJava error consumer for the home requests; it logs through Timber and always calls
 * onRequestFinish, the same finish path the success handler takes.
 */
package unnamed

import io.reactivex.functions.Consumer
import timber.log.Timber

/** Logs a failed home load and runs the finish action, so the loading dialog goes away. */
class EnrollErrorHandler(private val callback: PodcastCallback) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        callback.onRequestFinish()
    }
}
