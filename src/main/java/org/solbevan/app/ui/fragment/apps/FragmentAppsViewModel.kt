package org.solbevan.app.ui.fragment.apps

import androidx.hilt.lifecycle.ViewModelInject
import org.solbevan.app.model.request.RequestGetAppsList
import org.solbevan.app.model.response.App
import unnamed.ApiRequestViewModel
import unnamed.AppsErrorHandler
import unnamed.AppsHandler
import unnamed.AppsMapper
import unnamed.AppsSubscriber
import unnamed.DisposableSet
import unnamed.ErrorSubject
import unnamed.LoadingCallbacks
import unnamed.Repository

class FragmentAppsViewModel
@ViewModelInject
constructor(
    private val repository: Repository,
    private val compositeDisposable: DisposableSet
) : ApiRequestViewModel(repository, compositeDisposable) {

    override fun getDisposables(): DisposableSet {
        return compositeDisposable
    }

    // Created on first access, from either the observer setup or a fetch.
    val appsLiveData = lazy { ErrorSubject<ArrayList<App>>() }

    fun getApps(objectId: String, loadingCallbacks: LoadingCallbacks) {
        // Cancel a previous request in this slot before starting a new one
        disposableMap[0]?.dispose()
        // Slot 0 holds the one live request; the old one is disposed first so its late result
        // cannot overwrite newer data. Errors go to errorData.
        disposableMap[0] = withLoading(
            repository.apiProvider.getApi().getAppsList(RequestGetAppsList(repository.session.getToken(), objectId)),
            loadingCallbacks
        ).map(AppsMapper)
            .subscribe(AppsHandler(AppsSubscriber(appsLiveData.value)), AppsHandler(AppsErrorHandler(errorData)))
        addDisposable(disposableMap[0])
    }
}
