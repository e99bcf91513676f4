/*
 * Sends a registration request for an email and password and keeps its subscription, so the next
 * attempt can cancel it. Success is handed to RegisterCompleteAction, and failures go to
 * ErrorConsumer with RegisterErrorHandler.
 */
package org.solbevan.app.ui.activity.register

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestRegister
import unnamed.ApiRequestViewModel
import unnamed.ErrorConsumer
import unnamed.PodcastCallback
import unnamed.RegisterCompleteAction
import unnamed.RegisterErrorHandler
import unnamed.SessionStore
import unnamed.ViewModelDependency

class ActivityRegisterViewModel @ViewModelInject constructor(
    private val repository: SessionStore,
    private val compositeDisposable : ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {
    /**
     * Created on first access. Nothing in this class sets a value on it; the activity observes it.
     */
    val resultLiveData : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    override fun getDisposables(): ViewModelDependency = compositeDisposable

    fun register(email: String, password: String, loadingCallbacks: PodcastCallback) {
        // a new request replaces the one still kept under the same key
        cachedRequests[0]?.dispose()
        cachedRequests[0] = executeCompletable(
            repository.api.service().register(RequestRegister(email, password)),
            loadingCallbacks
        ).subscribe(RegisterCompleteAction(this), ErrorConsumer(RegisterErrorHandler))
        // The same subscription is also passed to addDisposable along with the others.
        addDisposable(cachedRequests[0])
    }
}
