package org.solbevan.app.ui.fragment.home

import androidx.hilt.lifecycle.ViewModelInject
import org.solbevan.app.model.response.ResponseGetCurrentEnroll
import org.solbevan.app.model.response.ResponseGetLevelList
import org.solbevan.app.model.response.ResponseGetUserProgressChart
import unnamed.ApiRequestViewModel
import unnamed.MutableLiveData2
import unnamed.SessionStore
import unnamed.ViewModelDependency

class FragmentHomeViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {

    /**
     * The same injected instance is passed to the superclass, so both sides share one disposable
     * container.
     */
    override fun getDisposables(): ViewModelDependency = compositeDisposable

    /**
     * lazy creates the LiveData on first access and then reuses it. The enrollment and level list
     * may be null, but the progress chart may not.
     */
    private val enrollmentLazy: Lazy<MutableLiveData2<Triple<ResponseGetCurrentEnroll?, ResponseGetUserProgressChart, ResponseGetLevelList?>>> =
        lazy { MutableLiveData2<Triple<ResponseGetCurrentEnroll?, ResponseGetUserProgressChart, ResponseGetLevelList?>>() }

    /**
     * Every call returns the same instance, so an observer from a recreated view watches the same
     * data.
     */
    fun getHomeData(): MutableLiveData2<Triple<ResponseGetCurrentEnroll?, ResponseGetUserProgressChart, ResponseGetLevelList?>> = enrollmentLazy.value
}
