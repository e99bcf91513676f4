/*
 * Holds reset-screen state. The Hilt-injected repository and disposables go to
 * ApiRequestViewModel, and passwordReset is a lazily created LiveData the activity observes to
 * navigate.
 */
package org.solbevan.app.ui.activity.resetPassword

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import unnamed.ApiRequestViewModel
import unnamed.SessionStore
import unnamed.ViewModelDependency

class ActivityResetPasswordViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
    ): ApiRequestViewModel(repository, compositeDisposable) {

    override fun getDisposables() = compositeDisposable

    val passwordReset by lazy { MutableLiveData<Boolean>() }
}
