/*
 * Turns a Retrofit answer in the ApiResponse envelope into either its payload or an HttpException.
 * Data is emitted only when the status is 2xx, the envelope reports success and data is present.
 * Every other case goes to responseError, which picks the most specific message and code it can
 * find.
 */
package unnamed

import com.bluelinelabs.logansquare.LoganSquare
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.solbevan.app.di.network.responseAdapter.ApiResponse
import org.solbevan.app.di.network.responseAdapter.ApiResponseError
import org.solbevan.app.di.network.responseAdapter.Status
import org.solbevan.app.di.network.utils.HttpException
import retrofit2.Response

/** The payload of a successful answer; anything else fails with [HttpException] (see [responseError]). */
class ApiResponseUnwrapper<T> : Function<Response<ApiResponse<T>>, SingleSource<T>> {
    override fun apply(response: Response<ApiResponse<T>>): SingleSource<T> {
        val body = response.body()
        val data = body?.data
        // A success status with null data still fails, so subscribers never receive null.
        return if (response.isSuccessful && body?.status?.success == true && data != null) Single.just(data)
        else Single.error(responseError(response, body?.status))
    }
}

/**
 * The error of a failed answer: the status message and code of the envelope, or of the error body
 * (an [ApiResponseError]) for a non-2xx answer, else the HTTP message and code.
 */
fun responseError(response: Response<*>, status: Status?): HttpException {
    // The envelope's status wins. Only when there is none is the error body parsed; `use` closes
    // the body, and a parse failure gives null instead of an exception.
    val errorStatus = status ?: try {
        response.errorBody()?.use { LoganSquare.parse(it.byteStream(), ApiResponseError::class.java) }?.status
    } catch (e: Exception) {
        null
    }
    // Example: a 401 whose error body carries code 1004 and message "Bad token" gives
    // HttpException("Bad token", 1004). An unreadable body gives the HTTP reason phrase and 401.
    return HttpException(errorStatus?.statusMessage ?: response.message(), errorStatus?.statusCode ?: response.code())
}
