package org.solbevan.app.ui.activity.splash

import androidx.hilt.lifecycle.ViewModelInject
import org.solbevan.app.model.response.ResponseConfig

class ActivitySplashViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
    ): ApiRequestViewModel(repository, compositeDisposable) {

    override fun getDisposables() = compositeDisposable

    /**
     * Pairs whether a token is stored with the remote config. It is set only after both values are
     * available.
     */
    val configResult by lazy { MutableLiveData2<Pair<Boolean, ResponseConfig>>() }
}
