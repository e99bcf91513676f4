package org.solbevan.app.ui.fragment.settings

import androidx.hilt.lifecycle.ViewModelInject
import org.solbevan.app.model.request.RequestGetUserProgressChart
import org.solbevan.app.model.response.ResponseGetUserProgressChart
import unnamed.ApiRequestViewModel
import unnamed.Logger
import unnamed.MutableLiveData2
import unnamed.PodcastCallback
import unnamed.Repository
import unnamed.ViewModelDependency

class FragmentSettingsViewModel @ViewModelInject constructor(
    val repository: Repository,
    val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {
    override val disposables: ViewModelDependency
        get() = compositeDisposable

    // LiveData holding the user progress chart
    val chartLiveData by lazy { MutableLiveData2<ResponseGetUserProgressChart>() }

    // Receive chart progress by weeks/months
    fun loadUserProgressChart(
        timeRange: Int,
        callback: PodcastCallback
    ) {
        // Disposes an existing request
        cachedRequests[NO_REQUEST]?.dispose()

        // Only one chart request is kept, under NO_REQUEST. The previous one is disposed first, so
        // a slower response for an earlier range cannot overwrite chartLiveData.
        with(repository.api.service) {
            // On success the response replaces chartLiveData's value. On error it is only logged
            // and the last chart is kept. The subscription is also added to the disposables, so it
            // is cancelled together with the ViewModel.
            executeSingle(
                call = this.send(
                    RequestGetUserProgressChart(
                        email = repository.prefs.getUserId(),
                        range = timeRange
                    )
                ), podcastCallback = callback
            ).also {
                // Adding a new instance of the request
                cachedRequests[NO_REQUEST] = it.subscribe(
                    chartLiveData::setValue,
                    Logger::e
                )

                // Add as the current disposable
                addDisposable(cachedRequests[NO_REQUEST])
            }
        }
    }

    private companion object {
        /**
         * The single cachedRequests slot used for the chart request.
         */
        const val NO_REQUEST = 0
    }
}
