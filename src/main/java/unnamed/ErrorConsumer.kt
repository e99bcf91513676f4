/*
 * Reports an RxJava error as a Throwable to ErrorReporter, then notifies the optional callback.
 */
package unnamed

import io.reactivex.functions.Consumer

class ErrorConsumer<T> internal constructor(private val callback: PodcastCallback?) : Consumer<T> {
    override fun accept(error: T) {
        ErrorReporter.report(error as Throwable)
        callback?.onRequestFinish()
    }
}
