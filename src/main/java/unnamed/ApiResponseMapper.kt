/*
 * Consumes an answer whose payload does not matter as a Completable. It completes when the HTTP
 * status is 2xx and the envelope reports success, even if data is null. Otherwise it fails with
 * responseError's HttpException.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import org.solbevan.app.di.network.responseAdapter.ApiResponse
import retrofit2.Response

/** Completes for a successful answer whatever its payload; else fails as [ApiResponseUnwrapper]. */
class ApiResponseMapper : Function<Response<ApiResponse<Any>>, CompletableSource> {
    override fun apply(response: Response<ApiResponse<Any>>): CompletableSource {
        val body = response.body()
        // A null body means there is no status, so a 2xx answer with an empty body still fails.
        return if (response.isSuccessful && body?.status?.success == true) Completable.complete()
        else Completable.error(responseError(response, body?.status))
    }
}
