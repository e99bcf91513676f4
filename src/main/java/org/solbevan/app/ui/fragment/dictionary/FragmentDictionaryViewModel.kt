/*
 * Turns search text pushed into searchQuerySubject into dictionary lookups and publishes each
 * answer, paired with its query, through result. The Rx chain is built once at construction and
 * stored in cachedRequests[0], then registered with addDisposable. A newer query drops a
 * still-pending older lookup.
 */
package org.solbevan.app.ui.fragment.dictionary

import androidx.hilt.lifecycle.ViewModelInject
import java.util.concurrent.TimeUnit
import org.solbevan.app.model.response.ResponseGetWordInformation
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import unnamed.ApiRequestViewModel
import unnamed.DictionaryRoute
import unnamed.PodcastCallback
import unnamed.SessionStore
import unnamed.ViewModelDependency
import timber.log.Timber

class FragmentDictionaryViewModel @ViewModelInject constructor(private val repository: SessionStore,
                                                               private val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {

    /**
     * Read anew for each lookup, so a callback assigned later applies from the next query on.
     */
    var observer: PodcastCallback? = null
    /**
     * A query is sent only after 300 ms without newer text, so typing "cat" quickly sends one
     * lookup, not three.
     */
    val searchQuerySubject = PublishSubject.create<String>()
    val result by lazy { MutableLiveData<Pair<String, ResponseGetWordInformation>>() }

    init {
        // Each query is looked up once typing pauses; the result is paired with its query
        cachedRequests[0] = searchQuerySubject
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchMapSingle { query ->
                executeSingle(repository.api.restApiRetrofit.create(DictionaryRoute::class.java).getWordInformation(query), observer)
                    .onErrorReturn { ResponseGetWordInformation() }
                    .map { Pair(query, it) }
            }
            .subscribe(ResultSetter(result), ErrorLogger)
        addDisposable(cachedRequests[0])
    }

    override fun getDisposables(): ViewModelDependency = compositeDisposable

    private class ResultSetter(private val result: MutableLiveData<Pair<String, ResponseGetWordInformation>>) :
        (Pair<String, ResponseGetWordInformation>) -> Unit {
        override fun invoke(params: Pair<String, ResponseGetWordInformation>) {
            // Setting value directly works because the chain observes on the Android main thread.
            result.value = params
        }
    }

    /**
     * A failed lookup already becomes an empty response, so only errors from the query stream
     * itself reach here.
     */
    private object ErrorLogger : ((Throwable) -> Unit) {
        override fun invoke(error: Throwable) {
            Timber.e(error)
        }
    }
}
