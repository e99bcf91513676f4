/*
 * Turns a Retrofit list answer into a Single for a flatMap step, carrying either the list or the
 * error built by responseError.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.solbevan.app.di.network.responseAdapter.ApiResponseList
import retrofit2.Response

/** The list of a successful list answer (empty when the answer has none); else as [ApiResponseUnwrapper]. */
class ListUnwrapper<T> : Function<Response<ApiResponseList<T>>, SingleSource<List<T>>> {
    override fun apply(response: Response<ApiResponseList<T>>): SingleSource<List<T>> {
        val body = response.body()
        // Both checks must pass, so HTTP 200 with status.success false still fails. A null data
        // field gives an empty list.
        return if (response.isSuccessful && body?.status?.success == true) Single.just(body.data.orEmpty())
        else Single.error(responseError(response, body?.status))
    }
}
