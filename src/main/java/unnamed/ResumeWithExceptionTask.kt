/*
 * Runnable that resumes the continuation through its interceptor, throwing the stored exception at
 * the suspension point.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

class ResumeWithExceptionTask(private val continuation: Continuation<*>, private val exception: Exception) : Runnable {
    override fun run() {
        continuation.intercepted().resumeWithException(exception)
    }
}
