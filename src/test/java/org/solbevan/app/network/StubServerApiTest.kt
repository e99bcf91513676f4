package org.solbevan.app.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.solbevan.app.di.network.utils.HttpException
import org.solbevan.app.model.request.RequestCompleteApp
import org.solbevan.app.model.request.RequestConfirmEmail
import org.solbevan.app.model.request.RequestGetAppsList
import org.solbevan.app.model.request.RequestGetUserProgressChart
import org.solbevan.app.model.request.RequestLogin
import org.solbevan.app.model.request.RequestRegister
import org.solbevan.app.model.request.RequestSetEnroll
import stubserver.StubServer
import unnamed.ApiResponseMapper
import unnamed.ApiResponseUnwrapper
import unnamed.CacheRepository
import unnamed.DataModule
import unnamed.DataStore
import unnamed.RepositoryFactory
import unnamed.UserPreferences

/** The app's own API, built as the DI component builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StubServerApiTest {

    private lateinit var prefs: UserPreferences
    private lateinit var api: CacheRepository

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        val context = RuntimeEnvironment.getApplication()
        prefs = UserPreferences(context)
        val session = RepositoryFactory.createSessionRepository(DataModule(), DataStore(context, prefs))
        api = CacheRepository(RepositoryFactory.createApiService(DataModule(), context, session))
    }

    @Test
    fun accountCourseAndChartThroughTheApi() {
        val email = "net-${System.nanoTime()}@example.org"
        val service = api.service()
        service.register(RequestRegister(email, "password123")).flatMapCompletable(ApiResponseMapper()).blockingAwait()

        val wrong = service.login(RequestLogin(email, "password123")).flatMap(ApiResponseUnwrapper()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("Please confirm your e-mail address first", (wrong.errors().single() as HttpException).message)

        val code = StubServer.confirmationCode(email)!!
        val auth = service.confirmEmail(RequestConfirmEmail(email, code.lowercase())).flatMap(ApiResponseUnwrapper()).blockingGet()
        assertEquals(email, auth.user?.email)
        prefs.setValue(UserPreferences.PrefKey.Token, auth.token)

        val enroll = service.setEnroll(RequestSetEnroll(auth.user?.id, "a1")).flatMap(ApiResponseUnwrapper()).blockingGet()
        val module = enroll.currentEnroll!!.modulesInfo!!.first()
        assertEquals(0, module.numberOfCompletedModuleApps)
        val categoryId = enroll.enrollContinue!!.objectId!! + "-verben"
        val apps = service.getAppsList(RequestGetAppsList(auth.token, categoryId)).flatMap(ApiResponseUnwrapper()).blockingGet().category!!.apps!!
        // Completion is told by the token header alone, then counted for today in the chart.
        service.completeApp(RequestCompleteApp(apps.first().id)).flatMapCompletable(ApiResponseMapper()).blockingAwait()
        val chart = service.getUserProgressChart(RequestGetUserProgressChart(auth.user?.id, 14)).flatMap(ApiResponseUnwrapper()).blockingGet()
        assertEquals(14, chart.progress?.progress?.size)
        assertEquals(listOf(1), chart.progress?.progress?.filter { it != 0 })
        assertEquals(1, chart.progress?.progress?.last())

        val login = service.login(RequestLogin(email, "wrong-password")).flatMap(ApiResponseUnwrapper()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(401, (login.errors().single() as HttpException).code)
    }

    @Test
    fun episodesComeTenAPageAndMediaIsServed() {
        assertEquals(StubServer.minimumVersion.toString(), api.service().config.flatMap(ApiResponseUnwrapper()).blockingGet().minimumVersion)
        val podcasts = api.podcasts().getPodcasts().flatMap(ApiResponseUnwrapper()).blockingGet().results!!
        val slug = podcasts.first().slug!!
        val first = api.podcasts().getEpisodes(slug, 1).flatMap(ApiResponseUnwrapper()).blockingGet()
        val last = api.podcasts().getEpisodes(slug, (first.count!! + 9) / 10).flatMap(ApiResponseUnwrapper()).blockingGet()
        assertEquals(10, first.results?.size)
        assertNotNull(first.next)
        assertEquals(first.count!! - 10 * ((first.count!! - 1) / 10), last.results?.size)
        assertNull(last.next)

        val pdf = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(first.results!!.first().pdfUrl!!).build()).execute()
        assertEquals("%PDF", pdf.body!!.string().take(4))
        assertEquals("Singular", api.restApiRetrofit.create(unnamed.DictionaryRoute::class.java).getWordInformation("haus")
            .flatMap(ApiResponseUnwrapper()).blockingGet().word?.wordInfo?.first()?.table?.rows?.first()?.columns?.first()?.title)
    }
}
