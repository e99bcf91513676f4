/*
 * Base ViewModel that turns Retrofit RxJava requests into ready-to-use streams: each execute
 * method unwraps the response, runs the call on the IO scheduler, delivers on the main thread,
 * applies a retry step and posts failures to errorSubject. The optional callback's onRequestStart
 * runs when an execute method is called, and onRequestFinish runs once the stream ends.
 * Disposables from requestApi or addDisposable go into the injected container, which onCleared
 * disposes.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.solbevan.app.di.network.responseAdapter.ApiResponse
import org.solbevan.app.di.network.responseAdapter.ApiResponseList
import retrofit2.Response

open class ApiRequestViewModel(
        repository: SessionStore
        , compositeDisposable: ViewModelDependency
) : ViewModel() {

    private val disposables: ViewModelDependency = compositeDisposable

    val cachedRequests = hashMapOf<Int, Disposable>()

    /** Relayed errors go here */
    val errorSubject: MutableLiveData<Throwable> by lazy { MutableLiveData<Throwable>() }

    fun addDisposable(disposable: Disposable?) {
        // A null disposable is ignored, so a request block may return null without storing
        // anything.
        disposable?.let { getDisposables().add(it) }
    }

    /** Runs [block], which starts a request on this view model, and keeps the Disposable it returns. */
    fun requestApi(block: ApiRequestViewModel.() -> Disposable?) {
        addDisposable(block())
    }

    /**
     * Open so subclasses can supply another container; addDisposable and onCleared both go through
     * this method.
     */
    open fun getDisposables(): ViewModelDependency {
        return disposables
    }

    fun executeCompletable(single: Single<Response<ApiResponse<Any>>>, callback: PodcastCallback?): Completable {
        // This runs at call time, even if the returned stream is never subscribed.
        callback?.onRequestStart()
        return single
                .flatMapCompletable(ApiResponseMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryHandler(3))
                .doOnError(errorSubject::setValue)
                .doFinally { callback?.onRequestFinish() }
    }

    /**
     * Unwraps the response; errors are posted to [errorSubject] and still passed downstream.
     */
    fun <MODEL> executeSingle(single: Single<Response<ApiResponse<MODEL>>>, callback: PodcastCallback? = null): Single<MODEL> {
        callback?.onRequestStart()
        return single
                .flatMap(ApiResponseUnwrapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryHandler(3))
                .doOnError(errorSubject::setValue)
                .doFinally { callback?.onRequestFinish() }
    }

    /**
     * Unwraps the list response; errors are posted to [errorSubject] and still passed downstream.
     */
    fun <MODEL> executeList(single: Single<Response<ApiResponseList<MODEL>>>, callback: PodcastCallback?): Single<List<MODEL>> {
        callback?.onRequestStart()
        return single
                .flatMap(ListUnwrapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(RetryHandler(3))
                .doOnError(errorSubject::setValue)
                .doFinally { callback?.onRequestFinish() }
    }

    override fun onCleared() {
        // Disposes every subscription added through addDisposable before the container is cleared.
        getDisposables().dispose()
        getDisposables().clear()

        super.onCleared()
    }
}
