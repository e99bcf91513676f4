/*
 * Backs the splash screen. The injected repository and disposables go to ApiRequestViewModel, and
 * the lazily created configResult carries the login flag paired with the server config from the
 * activity's request to its observer.
 */
package org.solbevan.app.ui.activity.splash

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.response.ResponseConfig
import unnamed.ApiRequestViewModel
import unnamed.SessionStore
import unnamed.ViewModelDependency

class ActivitySplashViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
    ): ApiRequestViewModel(repository, compositeDisposable) {

    override fun getDisposables() = compositeDisposable

    val configResult by lazy { MutableLiveData<Pair<Boolean, ResponseConfig>>() }
}
