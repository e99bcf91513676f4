/*
 * Holds the login request state for ActivityLogin. init saves the e-mail in preferences, replaces
 * any earlier login request stored under DEFAULT_INDEX, and publishes a successful ResponseAuth to
 * authResponse for the activity's observer.
 */
package org.solbevan.app.ui.activity.login

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestLogin
import org.solbevan.app.model.response.ResponseAuth
import unnamed.ApiRequestViewModel
import unnamed.PodcastCallback
import unnamed.SessionStore
import unnamed.ViewModelDependency
import unnamed.UserPreferences.PrefKey

class ActivityLoginViewModel @ViewModelInject constructor(val repository: SessionStore, compositeDisposable: ViewModelDependency) : ApiRequestViewModel(repository, compositeDisposable) {
    /**
     * Each LiveData here is created on its first access.
     */
    val authResponse by lazy { MutableLiveData<ResponseAuth>() }
    val loadingState by lazy { MutableLiveData<Boolean>() }

    val emailEnabled by lazy { MutableLiveData<Boolean>() }
    val passwordEnabled by lazy { MutableLiveData<Boolean>() }

    /**
     * Initialize submit form action here. This method should be called by Activity.
     */
    fun init(email: String, password: String, loadingCallbacks: PodcastCallback) {
        // The e-mail is saved before the request runs, so it is kept whether or not the login
        // succeeds.
        repository.prefs.setValue(PrefKey.Email, email)

        // Disposing the earlier entry first means a second submit cancels the first, so only the
        // latest response reaches authResponse; the safe call skips this step when no request is
        // stored yet.
        cachedRequests[ActivityLogin.DEFAULT_INDEX]?.dispose()
        cachedRequests[ActivityLogin.DEFAULT_INDEX] =
            executeSingle(repository.api.service().login(RequestLogin(email, password)),
                loadingCallbacks)
                .doOnError {  }
                .subscribe({ authResponse.value = it }, { })

        addDisposable(cachedRequests[ActivityLogin.DEFAULT_INDEX])
    }
}
