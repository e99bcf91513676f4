package org.solbevan.app.ui.activity.forgetPassword

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestSendPasswordResetEmail
import timber.log.Timber
import unnamed.ApiRequestViewModel
import unnamed.PodcastCallback
import unnamed.SessionStore
import unnamed.ViewModelDependency

class ActivityForgetPasswordViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable)
{
    override fun getDisposables(): ViewModelDependency = compositeDisposable

    val emailSent by lazy { MutableLiveData<Boolean>() }

    fun sendConfirmationEmail(email: String?, onLoading: PodcastCallback) {

        // Slot 0 holds the pending password reset request
        cachedRequests[0]?.dispose()
        // The email may be null and is passed into the request unchecked. On success emailSent
        // becomes true, which the activity uses to keep submit disabled.
        cachedRequests[0] = executeCompletable(
            repository.api.service().sendPasswordResetEmail(RequestSendPasswordResetEmail(email = email)),
            onLoading
        ).subscribe( { emailSent.setValue(true) }, Timber::e)

        addDisposable(cachedRequests[0])

    }

}
