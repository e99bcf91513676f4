package org.solbevan.app.ui.fragment.category

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.request.RequestGetCategoryList
import org.solbevan.app.model.response.CategoryInfo
import unnamed.ApiRequestViewModel
import unnamed.CategoriesMapper
import unnamed.CategoriesSubscriber
import unnamed.FunctionConsumer
import unnamed.PodcastCallback
import unnamed.SessionStore
import unnamed.UserPreferences.PrefKey
import unnamed.ViewModelDependency
import unnamed.ThrowableReporter

class FragmentCategoriesViewModel
@ViewModelInject
constructor(
    private val repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {

    override fun getDisposables(): ViewModelDependency {
        return compositeDisposable
    }

    val categoriesLiveData = lazy { MutableLiveData<ArrayList<CategoryInfo>>() }

    // objectId may be null and is passed to the request unchanged.
    fun getCategories(objectId: String?, loadingCallbacks: PodcastCallback) {
        // Cancel a previous request in this slot before starting a new one
        cachedRequests[0]?.dispose()
        // Slot 0 keeps one live request, and the previous one is disposed before it is replaced.
        // Failures go to ThrowableReporter, not to errorSubject as on the apps screen.
        cachedRequests[0] = executeSingle(
            repository.api.service().getCategoryList(RequestGetCategoryList(repository.prefs.getValue(PrefKey.Token), objectId)),
            loadingCallbacks
        ).map(CategoriesMapper)
            .subscribe(FunctionConsumer(CategoriesSubscriber(categoriesLiveData.value)), FunctionConsumer(ThrowableReporter))
        addDisposable(cachedRequests[0])
    }
}
