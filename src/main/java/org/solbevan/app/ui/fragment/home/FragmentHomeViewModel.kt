/*
 * Holds the home screen's data and level-pick request: a lazily created LiveData of a Triple with
 * the current enrolment, progress chart and level list, which FragmentHome observes. Requests live
 * in numbered cachedRequests slots, 0 for the home load the fragment starts and 1 for level picks,
 * and a new request disposes the previous one in its slot.
 */
package org.solbevan.app.ui.fragment.home

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestSetEnroll
import org.solbevan.app.model.response.ResponseGetCurrentEnroll
import org.solbevan.app.model.response.ResponseGetLevelList
import org.solbevan.app.model.response.ResponseGetUserProgressChart
import unnamed.ApiRequestViewModel
import unnamed.CurrentEnrollConsumer
import unnamed.CurrentEnrollLoader
import unnamed.ErrorConsumer
import unnamed.SessionStore
import unnamed.UserPreferences.PrefKey
import unnamed.ViewModelDependency

class FragmentHomeViewModel @ViewModelInject constructor(
    val repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {

    /**
     * Returns the injected dependency that is also passed to the superclass constructor.
     */
    override fun getDisposables(): ViewModelDependency = compositeDisposable

    /**
     * Created on the first getHomeData call, and the same instance is returned from then on.
     */
    private val homeDataLazy: Lazy<MutableLiveData<Triple<ResponseGetCurrentEnroll?, ResponseGetUserProgressChart, ResponseGetLevelList?>>> =
        lazy { MutableLiveData<Triple<ResponseGetCurrentEnroll?, ResponseGetUserProgressChart, ResponseGetLevelList?>>() }

    fun getHomeData(): MutableLiveData<Triple<ResponseGetCurrentEnroll?, ResponseGetUserProgressChart, ResponseGetLevelList?>> = homeDataLazy.value

    /**
     * Enrols the user in the picked level, then reloads the current enrolment into the home data.
     * Slot 1 keeps one pick running; the fragment's retry actions show and dismiss the loading dialog.
     */
    fun selectSection(fragment: FragmentHome, levelId: String?) {
        val token = repository.prefs.getValue(PrefKey.Token)
        cachedRequests[1]?.dispose()
        // flatMap loads the current enrolment with the same token only after setEnroll succeeds;
        // an error from either step goes to ErrorConsumer.
        cachedRequests[1] = executeSingle(repository.api.service().setEnroll(RequestSetEnroll(token, levelId)), fragment.retryActions)
            .flatMap(CurrentEnrollLoader<Any>(this, token))
            .subscribe(CurrentEnrollConsumer(this, fragment.retryActions), ErrorConsumer(fragment.retryActions))
        addDisposable(cachedRequests[1])
    }
}
