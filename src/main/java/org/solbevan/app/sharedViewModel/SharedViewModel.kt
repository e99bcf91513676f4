/*
 * View model built by Hilt that passes its injected SessionStore and ViewModelDependency to
 * ApiRequestViewModel, then returns that same dependency from getDisposables.
 */
package org.solbevan.app.sharedViewModel

import androidx.hilt.lifecycle.ViewModelInject
import unnamed.ApiRequestViewModel
import unnamed.SessionStore
import unnamed.ViewModelDependency

class SharedViewModel @ViewModelInject constructor(
    repository: SessionStore,
    val compositeDisposable: ViewModelDependency,
) : ApiRequestViewModel(repository,compositeDisposable){
    override fun getDisposables(): ViewModelDependency {
        return compositeDisposable
    }
}
