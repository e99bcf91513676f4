/*
 * Loads the user's progress chart for a given number of days and publishes each result in
 * chartLiveData. cachedRequests keeps at most one chart subscription, under the NO_REQUEST key. A
 * new load disposes the previous subscription before it subscribes again. Errors are only logged
 * with Timber.
 */
package org.solbevan.app.ui.fragment.settings

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestGetUserProgressChart
import org.solbevan.app.model.response.ResponseGetUserProgressChart
import unnamed.ApiRequestViewModel
import unnamed.PodcastCallback
import unnamed.SessionStore
import unnamed.ViewModelDependency
import timber.log.Timber

class FragmentSettingsViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {
    override fun getDisposables(): ViewModelDependency = compositeDisposable

    // LiveData holding the user progress chart
    val chartLiveData by lazy { MutableLiveData<ResponseGetUserProgressChart>() }

    // Receive chart progress by weeks/months
    fun loadUserProgressChart(
        timeRange: Int,
        callback: PodcastCallback
    ) {
        // Disposes an existing request
        cachedRequests[NO_REQUEST]?.dispose()

        // The request uses the user id stored in prefs, with days set to timeRange.
        with(repository.api.service()) {
            executeSingle(
                this.getUserProgressChart(
                    RequestGetUserProgressChart(
                        userId = repository.prefs.userId,
                        days = timeRange
                    )
                ), callback
            ).also {
                // Adding a new instance of the request
                cachedRequests[NO_REQUEST] = it.subscribe(
                    chartLiveData::setValue,
                    Timber::e
                )

                // Add as the current disposable
                addDisposable(cachedRequests[NO_REQUEST])
            }
        }
    }

    private companion object {
        /**
         * A single fixed key, so every load replaces the same entry.
         */
        const val NO_REQUEST = 0
    }
}
