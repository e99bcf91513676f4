package org.solbevan.app.ui.activity.register

import androidx.hilt.lifecycle.ViewModelInject
import org.solbevan.app.model.request.RequestRegister
import unnamed.ApiRequestViewModel
import unnamed.ErrorConsumer
import unnamed.LoadingCallbacks
import unnamed.MutableLiveData2
import unnamed.RegisterCompleteAction
import unnamed.RegisterErrorHandler
import unnamed.SessionStore
import unnamed.ViewModelDependency

class ActivityRegisterViewModel @ViewModelInject constructor(
    private val repository: SessionStore,
    private val compositeDisposable : ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {
    /**
     * Created on first access, so observers and emitters share one instance.
     */
    val resultLiveData : MutableLiveData2<Boolean> by lazy { MutableLiveData2<Boolean>() }
    override fun getDisposables(): ViewModelDependency = compositeDisposable

    fun register(email: String, password: String, loadingCallbacks: LoadingCallbacks) {
        // a new request replaces the one still kept under the same key
        requestDisposables[0]?.dispose()
        requestDisposables[0] = withLoading(
            repository.remote.api.register(RequestRegister(email, password)),
            loadingCallbacks
        ).subscribe(RegisterCompleteAction(this), ErrorConsumer(RegisterErrorHandler))
        // Registered with the shared disposables so it is also cleared when the view model is.
        addDisposable(requestDisposables[0])
    }
}
