/*
 * Sends throwables to ErrorLog's delegate and can be used both as a Kotlin function and as an
 * RxJava error consumer.
 */
package unnamed

import io.reactivex.functions.Consumer

object ThrowableReporter : (Throwable?) -> Unit, Consumer<Throwable> {
    override fun invoke(e: Throwable?) {
        ErrorLog.delegate.error(e)
    }

    /** As an Rx error consumer. */
    override fun accept(e: Throwable) = invoke(e)
}
