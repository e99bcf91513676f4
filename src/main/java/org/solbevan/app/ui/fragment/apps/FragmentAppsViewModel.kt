package org.solbevan.app.ui.fragment.apps

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestGetAppsList
import org.solbevan.app.model.response.App
import unnamed.ApiRequestViewModel
import unnamed.AppsErrorHandler
import unnamed.AppsMapper
import unnamed.AppsSubscriber
import unnamed.FunctionConsumer
import unnamed.PodcastCallback
import unnamed.SessionStore
import unnamed.UserPreferences.PrefKey
import unnamed.ViewModelDependency

class FragmentAppsViewModel
@ViewModelInject
constructor(
    private val repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {

    override fun getDisposables(): ViewModelDependency {
        return compositeDisposable
    }

    // Created on first access, from either the observer setup or a fetch.
    val appsLiveData = lazy { MutableLiveData<ArrayList<App>>() }

    fun getApps(objectId: String, loadingCallbacks: PodcastCallback) {
        // Cancel a previous request in this slot before starting a new one
        cachedRequests[0]?.dispose()
        // Slot 0 holds the one live request; the old one is disposed first so its late result
        // cannot overwrite newer data. Errors go to errorSubject.
        cachedRequests[0] = executeSingle(
            repository.api.service().getAppsList(RequestGetAppsList(repository.prefs.getValue(PrefKey.Token), objectId)),
            loadingCallbacks
        ).map(AppsMapper)
            .subscribe(FunctionConsumer(AppsSubscriber(appsLiveData.value)), FunctionConsumer(AppsErrorHandler(errorSubject)))
        addDisposable(cachedRequests[0])
    }
}
