/*
 * Retry policy for RxJava's retryWhen: each error it receives either triggers a resubscription or
 * ends the stream with that error.
 */
package unnamed

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.io.IOException
import org.reactivestreams.Publisher

/**
 * For retryWhen: resubscribes up to [maxRetries] times after a failure to reach the server
 * (IOException). An answer of the server (HttpException and the like) is passed on at once, since
 * sending the same request again gets the same answer.
 */
class RetryHandler(private val maxRetries: Int) : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        var retries = 0
        // With maxRetries 2, the first two IOExceptions resubscribe and the third fails, giving
        // three attempts in all. The count lives in this apply call's closure.
        return errors.flatMap { error ->
            if (error is IOException && retries++ < maxRetries) Flowable.just(retries) else Flowable.error<Int>(error)
        }
    }
}
