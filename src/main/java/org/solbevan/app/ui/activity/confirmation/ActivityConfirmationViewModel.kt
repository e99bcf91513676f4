package org.solbevan.app.ui.activity.confirmation

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestSendConfirmationEmail
import org.solbevan.app.model.response.ResponseAuth
import unnamed.ApiRequestViewModel
import unnamed.SessionStore
import unnamed.UserPreferences
import unnamed.PodcastCallback
import unnamed.gf3
import unnamed.op1

class ActivityConfirmationViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    val compositeDisposable: op1
) : ApiRequestViewModel(repository, compositeDisposable)
{

    override fun getDisposables(): op1 {
        return compositeDisposable
    }

    fun saveAuth(auth: ResponseAuth) {
        repository.preferences.put(UserPreferences.PrefKey.Token, auth.token)
        // When the response has no user, the id passed here is null.
        repository.preferences.put(UserPreferences.PrefKey.UserId, auth.user?.id)
    }

    fun sendConfirmationEmail(email: String, onLoading: PodcastCallback) {

        // Slot 1 holds the pending confirmation e-mail request
        cachedRequests[1]?.dispose()
        // Whatever is already held in slot 1 is disposed first, so repeated sends keep only the
        // latest request in that slot.
        cachedRequests[1] = withAPI(
            dataApi = repository.remoteDataSource.api().sendConfirmationEmail(RequestSendConfirmationEmail(email = email)),
            onLoadingState = onLoading
        ).d( { emailSent.setValue(true) }, gf3::e)

        addDisposable(cachedRequests[1])

    }

    val loadingState by lazy { MutableLiveData<Boolean>() }
    /**
     * Only ever set to true, on a successful send, and never reset here.
     */
    val emailSent by lazy { MutableLiveData<Boolean>() }

}
