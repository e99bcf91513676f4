/*
 * The view model behind the code-confirmation screen either asks the server to resend a code or
 * checks one. Each call picks the sign-up or password-reset endpoint by a flag. Each call first
 * disposes the request still held in its own cachedRequests slot and then adds the new one to the
 * shared disposables, so repeated taps keep only the latest subscription live. Results reach the
 * screen through the emailSent and confirmed LiveData, and errors are only logged. A successful
 * check stores the token and user id in preferences before confirmed is set.
 */
package org.solbevan.app.ui.activity.confirmation

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestConfirmEmail
import org.solbevan.app.model.request.RequestConfirmResetPassword
import org.solbevan.app.model.request.RequestSendConfirmationEmail
import org.solbevan.app.model.request.RequestSendPasswordResetEmail
import org.solbevan.app.model.response.ResponseAuth
import timber.log.Timber
import unnamed.ApiRequestViewModel
import unnamed.SessionStore
import unnamed.UserPreferences
import unnamed.PodcastCallback
import unnamed.ViewModelDependency

class ActivityConfirmationViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable)
{

    /**
     * Hands the base class the same injected container that this class passes to its constructor.
     */
    override fun getDisposables(): ViewModelDependency {
        return compositeDisposable
    }

    fun saveAuth(auth: ResponseAuth) {
        repository.prefs.setValue(UserPreferences.PrefKey.Token, auth.token)
        // When the response has no user, a null id is passed to setValue for the UserId key.
        repository.prefs.setValue(UserPreferences.PrefKey.UserId, auth.user?.id)
    }

    /**
     * Sends the code again: the sign-up confirmation, or with [resetPassword] the password-reset code.
     */
    fun sendConfirmationEmail(email: String, onLoading: PodcastCallback, resetPassword: Boolean = false) {

        // Slot 1 holds the pending confirmation e-mail request
        cachedRequests[1]?.dispose()
        val service = repository.api.service()
        cachedRequests[1] = executeCompletable(
            if (resetPassword) service.sendPasswordResetEmail(RequestSendPasswordResetEmail(email = email))
            else service.sendConfirmationEmail(RequestSendConfirmationEmail(email = email)),
            onLoading
        ).subscribe( { emailSent.setValue(true) }, Timber::e)

        addDisposable(cachedRequests[1])

    }

    /**
     * Checks the code: the sign-up confirmation, or with [resetPassword] the password-reset code.
     * The answer is saved with saveAuth, then confirmed turns true.
     */
    fun confirm(email: String, code: String, resetPassword: Boolean, onLoading: PodcastCallback) {
        // Slot 0 holds the pending confirmation
        cachedRequests[0]?.dispose()
        val service = repository.api.service()
        cachedRequests[0] = executeSingle(
            if (resetPassword) service.confirmResetPassword(RequestConfirmResetPassword(email, code))
            else service.confirmEmail(RequestConfirmEmail(email, code)),
            onLoading
        ).subscribe({
            // Saving comes first, so anything observing confirmed finds the token and user id
            // already stored.
            saveAuth(it)
            confirmed.value = true
        }, Timber::e)

        addDisposable(cachedRequests[0])
    }

    /**
     * Both LiveData are created on first access, and the same instance is used by observers and by
     * the subscribe callbacks.
     */
    val confirmed by lazy { MutableLiveData<Boolean>() }
    val emailSent by lazy { MutableLiveData<Boolean>() }

}
