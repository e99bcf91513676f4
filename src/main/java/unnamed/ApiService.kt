/*
 * Declares the app's remote endpoints for Retrofit. There is one GET for configuration; everything
 * else is a POST with a JSON request object as its body. Every call returns a Single of the raw
 * Response wrapped around the ApiResponse envelope. Because of that wrapper, a non-2xx status
 * reaches subscribers as a value rather than an error, and only network or conversion failures
 * make the Single fail. Callers therefore run each answer through ApiResponseUnwrapper or
 * ApiResponseMapper to get the payload or an HttpException.
 */
package unnamed

import io.reactivex.Single
import org.solbevan.app.di.network.responseAdapter.ApiResponse
import org.solbevan.app.model.request.RequestCompleteApp
import org.solbevan.app.model.request.RequestConfirmEmail
import org.solbevan.app.model.request.RequestConfirmResetPassword
import org.solbevan.app.model.request.RequestGetAppsList
import org.solbevan.app.model.request.RequestGetCategoryList
import org.solbevan.app.model.request.RequestGetCurrentEnroll
import org.solbevan.app.model.request.RequestGetLevelList
import org.solbevan.app.model.request.RequestGetUserProgressChart
import org.solbevan.app.model.request.RequestLogin
import org.solbevan.app.model.request.RequestRegister
import org.solbevan.app.model.request.RequestResetPassword
import org.solbevan.app.model.request.RequestSendConfirmationEmail
import org.solbevan.app.model.request.RequestSendPasswordResetEmail
import org.solbevan.app.model.request.RequestSetEnroll
import org.solbevan.app.model.response.ResponseAuth
import org.solbevan.app.model.response.ResponseConfig
import org.solbevan.app.model.response.ResponseEmptyContent
import org.solbevan.app.model.response.ResponseGetAppsList
import org.solbevan.app.model.response.ResponseGetCategoryList
import org.solbevan.app.model.response.ResponseGetCurrentEnroll
import org.solbevan.app.model.response.ResponseGetLevelList
import org.solbevan.app.model.response.ResponseGetUserProgressChart
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The app's account and course API; every answer comes in the ApiResponse envelope. */
interface ApiService {
    /**
     * A property with a GET getter, so every read creates a new Single and each subscription makes
     * a new request.
     */
    @get:GET("config")
    val config: Single<Response<ApiResponse<ResponseConfig>>>

    /**
     * Answers with the token and user that AuthResponseObserver stores after a successful login.
     */
    @POST("auth/login")
    fun login(@Body request: RequestLogin): Single<Response<ApiResponse<ResponseAuth>>>

    /**
     * Typed as Any because only the envelope's status matters; the type matches what
     * ApiResponseMapper accepts.
     */
    @POST("auth/register")
    fun register(@Body request: RequestRegister): Single<Response<ApiResponse<Any>>>

    @POST("auth/confirmation/send")
    fun sendConfirmationEmail(@Body request: RequestSendConfirmationEmail): Single<Response<ApiResponse<Any>>>

    /**
     * Confirming the e-mail answers with the same ResponseAuth as login, so a confirmed user can
     * be signed in straight away.
     */
    @POST("auth/confirmation/confirm")
    fun confirmEmail(@Body request: RequestConfirmEmail): Single<Response<ApiResponse<ResponseAuth>>>

    @POST("auth/password/send")
    fun sendPasswordResetEmail(@Body request: RequestSendPasswordResetEmail): Single<Response<ApiResponse<Any>>>

    /**
     * Confirming the reset also answers with ResponseAuth, like login and e-mail confirmation.
     */
    @POST("auth/password/confirm")
    fun confirmResetPassword(@Body request: RequestConfirmResetPassword): Single<Response<ApiResponse<ResponseAuth>>>

    /**
     * This one declares ResponseEmptyContent instead of Any, so it fits ApiResponseUnwrapper,
     * which fails if data is null.
     */
    @POST("auth/password/reset")
    fun resetPassword(@Body request: RequestResetPassword): Single<Response<ApiResponse<ResponseEmptyContent>>>

    @POST("enroll/current")
    fun getCurrentEnroll(@Body request: RequestGetCurrentEnroll): Single<Response<ApiResponse<ResponseGetCurrentEnroll>>>

    /**
     * Setting the enrolment answers with the same type as reading it, so the caller gets the
     * resulting enrolment back.
     */
    @POST("enroll/set")
    fun setEnroll(@Body request: RequestSetEnroll): Single<Response<ApiResponse<ResponseGetCurrentEnroll>>>

    @POST("progress/chart")
    fun getUserProgressChart(@Body request: RequestGetUserProgressChart): Single<Response<ApiResponse<ResponseGetUserProgressChart>>>

    @POST("levels")
    fun getLevelList(@Body request: RequestGetLevelList): Single<Response<ApiResponse<ResponseGetLevelList>>>

    /**
     * CategoriesMapper reads the module's categories from this answer.
     */
    @POST("categories")
    fun getCategoryList(@Body request: RequestGetCategoryList): Single<Response<ApiResponse<ResponseGetCategoryList>>>

    /**
     * AppsMapper reads the category's apps from this answer.
     */
    @POST("apps")
    fun getAppsList(@Body request: RequestGetAppsList): Single<Response<ApiResponse<ResponseGetAppsList>>>

    /**
     * Completing an app is status-only, so the Any payload suits ApiResponseMapper.
     */
    @POST("apps/complete")
    fun completeApp(@Body request: RequestCompleteApp): Single<Response<ApiResponse<Any>>>
}
