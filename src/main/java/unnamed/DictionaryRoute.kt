/*
 * Retrofit declaration of one GET call that sends the search text as the query parameter and
 * delivers the wrapped word information through an RxJava Single.
 */
package unnamed

import io.reactivex.Single
import org.solbevan.app.di.network.responseAdapter.ApiResponse
import org.solbevan.app.model.response.ResponseGetWordInformation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Dictionary look-up of one word. */
interface DictionaryRoute {
    @GET("dictionary")
    fun getWordInformation(@Query("query") query: String): Single<Response<ApiResponse<ResponseGetWordInformation>>>
}
