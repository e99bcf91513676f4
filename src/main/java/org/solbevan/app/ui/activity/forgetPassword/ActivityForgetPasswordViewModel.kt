package org.solbevan.app.ui.activity.forgetPassword

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestSendConfirmationEmail
import unnamed.ApiRequestViewModel
import unnamed.PodcastCallback
import unnamed.SessionStore
import unnamed.gf3
import unnamed.op1

class ActivityForgetPasswordViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    val compositeDisposable: op1
) : ApiRequestViewModel(repository, compositeDisposable)
{
    override fun getDisposables(): op1 = compositeDisposable

    val loadingState by lazy { MutableLiveData<Boolean>() }

    fun sendConfirmationEmail(email: String?, onLoading: PodcastCallback) {

        // Slot 0 holds the pending password reset request
        cachedRequests[0]?.dispose()
        // The email may be null and is passed into the request unchecked. On success loadingState
        // becomes true, which the activity uses to keep submit disabled.
        cachedRequests[0] = withAPI(
            dataApi = repository.remoteDataSource.api().sendConfirmationEmail(RequestSendConfirmationEmail(email = email)),
            onLoadingState = onLoading
        ).d( { loadingState.setValue(true) }, gf3::e)

        addDisposable(cachedRequests[0])

    }

}
