/*
 * Two routes to the same Timber error log: ErrorReporter.report takes non-null throwables, and
 * ErrorLog.delegate is a single Delegate instance whose error method also accepts null.
 */
package unnamed

import timber.log.Timber

/** Reports an error that a request or a screen could not handle: to the log. */
object ErrorReporter {
    fun report(error: Throwable) {
        Timber.e(error)
    }
}

/** Where [ThrowableReporter] sends errors; [delegate] is the log. */
object ErrorLog {
    val delegate = Delegate()

    class Delegate {
        fun error(e: Throwable?) {
            Timber.e(e)
        }
    }
}
