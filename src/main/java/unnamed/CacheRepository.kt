/*
 * Holds the remote side. The ApiService is passed in, and the Retrofit comes from
 * RepositoryFactory for that service. The podcast API is created from that Retrofit on first use
 * and then reused.
 */
package unnamed

import retrofit2.Retrofit

/** The remote side of the app: the API service, the podcast API and the Retrofit both come from. */
class CacheRepository(private val service: ApiService) {

    val restApiRetrofit: Retrofit = RepositoryFactory.retrofitOf(service)

    private val podcastApi: PodcastApi by lazy { restApiRetrofit.create(PodcastApi::class.java) }

    fun service(): ApiService = service

    fun podcasts(): PodcastApi = podcastApi
}
