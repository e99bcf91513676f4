/*
 * Tests how Retrofit responses carrying an ApiResponse become Rx results: ApiResponseUnwrapper as
 * a flatMap function for Singles, ApiResponseMapper for Completables, and RetryHandler for
 * retryWhen. Envelopes are built in code by envelope, and error bodies are raw OkHttp bodies.
 * failure pulls the one HttpException out of a TestObserver. A non-2xx HTTP status and a success
 * flag of false in a 200 response both end as errors carrying a message and a code.
 */
package org.solbevan.app.network

import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.solbevan.app.di.network.responseAdapter.ApiResponse
import org.solbevan.app.di.network.responseAdapter.Status
import org.solbevan.app.di.network.utils.HttpException
import retrofit2.Response
import unnamed.ApiResponseMapper
import unnamed.ApiResponseUnwrapper
import unnamed.RetryHandler

/** Answers become the payload or an HttpException carrying the server's message and code. */
class UnwrapTest {

    /**
     * Failed envelopes carry 422 and successful ones 200, so a test can tell that an error's code
     * came from the envelope and not from the HTTP status.
     */
    private fun envelope(success: Boolean, message: String, data: String? = null) = ApiResponse<String>().apply {
        this.data = data
        status = Status().apply { this.success = success; statusCode = if (success) 200 else 422; statusMessage = message }
    }

    /**
     * test() subscribes at once; single() requires exactly one error, and the cast fails if that
     * error is not an HttpException.
     */
    private fun failure(single: Single<*>): HttpException = single.test().errors().single() as HttpException

    @Test
    fun successGivesThePayload() {
        Single.just(Response.success(envelope(true, "OK", "payload"))).flatMap(ApiResponseUnwrapper()).test().assertValue("payload")
    }

    @Test
    fun errorBodyGivesTheServerMessageAndCode() {
        val body = """{"status":{"success":false,"status_code":401,"status_message":"Wrong e-mail address or password"}}"""
        // Response.error gives a 401 response whose error body holds the JSON envelope, which the
        // unwrapper parses for the message and code.
        val response = Response.error<ApiResponse<String>>(401, body.toResponseBody("application/json".toMediaType()))
        val error = failure(Single.just(response).flatMap(ApiResponseUnwrapper()))
        assertEquals("Wrong e-mail address or password", error.message)
        assertEquals(401, error.code)
    }

    @Test
    fun unsuccessfulStatusFailsEvenWith200() {
        // Response.success means HTTP 200, yet success false in the envelope still ends in an
        // error with the envelope's message and its 422.
        val error = failure(Single.just(Response.success(envelope(false, "Not allowed", "x"))).flatMap(ApiResponseUnwrapper()))
        assertEquals("Not allowed", error.message)
        assertEquals(422, error.code)
        @Suppress("UNCHECKED_CAST")
        val completable = Single.just(Response.success(envelope(false, "Nope")) as Response<ApiResponse<Any>>).flatMapCompletable(ApiResponseMapper())
        assertEquals("Nope", completable.test().errors().single().message)
    }

    @Test
    fun nonJsonErrorBodyFallsBackToHttpStatus() {
        // "<html>" can't be parsed as an envelope, so the code falls back to the HTTP status, 502.
        val response = Response.error<ApiResponse<String>>(502, "<html>".toResponseBody("text/html".toMediaType()))
        assertEquals(502, failure(Single.just(response).flatMap(ApiResponseUnwrapper())).code)
    }

    @Test
    fun retriesOnlyConnectionFailures() {
        val calls = AtomicInteger()
        // RetryHandler(3) resubscribes after each IOException up to three times: one call plus
        // three retries makes 4, then the IOException is passed on.
        Single.fromCallable<String> { calls.incrementAndGet(); throw IOException("down") }.retryWhen(RetryHandler(3)).test().assertError(IOException::class.java)
        assertEquals(4, calls.get())
        calls.set(0)
        // An HttpException is not retried: the callable runs once and its error is passed straight
        // on.
        Single.fromCallable<String> { calls.incrementAndGet(); throw HttpException("no", 400) }.retryWhen(RetryHandler(3)).test().assertError(HttpException::class.java)
        assertEquals(1, calls.get())
    }
}
