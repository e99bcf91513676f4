/*
 * Static factory methods the DI component calls. createApiService also records which Retrofit
 * built each ApiService, so retrofitOf can create other API interfaces on the same client, base
 * URL and converters.
 */
package unnamed

import android.content.Context
import java.util.Collections
import java.util.WeakHashMap
import okhttp3.OkHttpClient
import org.solbevan.app.BuildConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Builds the session and the API service for the DI component. */
object RepositoryFactory {
    /**
     * Weak keys let a service and its Retrofit be collected once nothing else holds the service.
     * The synchronized wrapper guards concurrent access.
     */
    private val retrofits = Collections.synchronizedMap(WeakHashMap<ApiService, Retrofit>())

    @JvmStatic
    fun createSessionRepository(module: DataModule, dataStore: DataStore): SessionRepository = SessionRepository(dataStore)

    /** OkHttp with the session's token as the Authorization header, LoganSquare JSON, RxJava 2 calls. */
    @JvmStatic
    fun createApiService(module: DataModule, context: Context, session: SessionRepository): ApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = session.token
                // The token is read on every request, so a later sign-in or sign-out applies
                // without rebuilding the client. A null or empty token sends the request
                // unchanged.
                chain.proceed(if (token.isNullOrEmpty()) chain.request()
                    else chain.request().newBuilder().header("Authorization", "Token $token").build())
            }
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.API_BASE_URL)
            .client(client)
            .addConverterFactory(LoganSquareConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java).also { retrofits[it] = retrofit }
    }

    /** The Retrofit that built [service] (for the other API interfaces). */
    @JvmStatic
    fun retrofitOf(service: ApiService): Retrofit = retrofits[service] ?: error("ApiService not built by RepositoryFactory")
}
