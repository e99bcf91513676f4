package org.solbevan.app.ui.fragment.category

import androidx.hilt.lifecycle.ViewModelInject
import org.solbevan.app.model.request.RequestGetCategoryList
import org.solbevan.app.model.response.CategoryInfo
import unnamed.ApiRequestViewModel
import unnamed.CategoriesHandler
import unnamed.CategoriesMapper
import unnamed.CategoriesSubscriber
import unnamed.DisposableSet
import unnamed.ErrorSubject
import unnamed.LoadingCallbacks
import unnamed.Repository
import unnamed.ThrowableReporter

class FragmentCategoriesViewModel
@ViewModelInject
constructor(
    private val repository: Repository,
    private val compositeDisposable: DisposableSet
) : ApiRequestViewModel(repository, compositeDisposable) {

    override fun getDisposables(): DisposableSet {
        return compositeDisposable
    }

    val categoriesLiveData = lazy { ErrorSubject<ArrayList<CategoryInfo>>() }

    // objectId may be null and is passed to the request unchanged.
    fun getCategories(objectId: String?, loadingCallbacks: LoadingCallbacks) {
        // Cancel a previous request in this slot before starting a new one
        disposableMap[0]?.dispose()
        // Slot 0 keeps one live request, and the previous one is disposed before it is replaced.
        // Failures go to ThrowableReporter, not to errorData as on the apps screen.
        disposableMap[0] = withLoading(
            repository.apiProvider.getApi().getCategoryList(RequestGetCategoryList(repository.session.getToken(), objectId)),
            loadingCallbacks
        ).map(CategoriesMapper)
            .subscribe(CategoriesHandler(CategoriesSubscriber(categoriesLiveData.value)), CategoriesHandler(ThrowableReporter))
        addDisposable(disposableMap[0])
    }
}
