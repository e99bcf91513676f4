/*
 * Retrofit service whose calls each return a Single of the raw Response around an ApiResponse, so
 * callers see the HTTP status as well as the parsed body.
 */
package unnamed

import io.reactivex.Single
import org.solbevan.app.di.network.responseAdapter.ApiResponse
import org.solbevan.app.model.response.ResponseGetPodcastEpisodes
import org.solbevan.app.model.response.ResponseGetPodcastList
import org.solbevan.app.model.response.ResponseGetRadioList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** Podcasts, their episodes (10 a page, pages counted from 1) and radios. */
interface PodcastApi {
    /**
     * The paths are relative and resolve against the base URL of the Retrofit that builds this
     * interface.
     */
    @GET("podcasts")
    fun getPodcasts(): Single<Response<ApiResponse<ResponseGetPodcastList>>>

    /** [sort] names the podcast by its slug. */
    @GET("podcasts/episodes")
    fun getEpisodes(@Query("sort") sort: String, @Query("page") page: Int): Single<Response<ApiResponse<ResponseGetPodcastEpisodes>>>

    @GET("radios")
    fun getRadios(): Single<Response<ApiResponse<ResponseGetRadioList>>>
}
