/*
 * Holds the request that reports an exercise app complete, so it survives the web screen's
 * configuration changes. completeApp sends the request through executeCompletable, and on success
 * sets completed to true. Slot 0 of cachedRequests stores the running request, which keeps repeat
 * calls from sending again.
 */
package org.solbevan.app.ui.activity.webApp

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestCompleteApp
import timber.log.Timber
import unnamed.ApiRequestViewModel
import unnamed.SessionStore
import unnamed.ViewModelDependency

class ActivityWebAppViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {

    /**
     * Hands the base class the same dependency it was built with, so requests are tracked in one
     * place.
     */
    override fun getDisposables(): ViewModelDependency = compositeDisposable

    /** True once the server has counted the app complete. */
    val completed = MutableLiveData<Boolean>()

    /**
     * Reports the app complete once per screen; slot 0 holds the request.
     */
    fun completeApp(appId: String?) {
        // Any later call returns here while slot 0 holds the first request, whether it is running,
        // done or failed.
        if (cachedRequests[0] != null) return
        cachedRequests[0] = executeCompletable(repository.api.service().completeApp(RequestCompleteApp(appId)), null)
            .subscribe({ completed.value = true }, Timber::e)
        // Registered with the view model's disposables so the subscription is released along with
        // them.
        addDisposable(cachedRequests[0])
    }
}
