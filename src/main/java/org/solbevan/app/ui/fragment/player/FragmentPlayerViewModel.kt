/*
 * Keeps the player setup flag in a view model so it survives view recreation, and hands its
 * injected disposables container to ApiRequestViewModel through getDisposables.
 */
package org.solbevan.app.ui.fragment.player

import androidx.hilt.lifecycle.ViewModelInject

import unnamed.ApiRequestViewModel
import unnamed.SessionStore
import unnamed.ViewModelDependency

class FragmentPlayerViewModel @ViewModelInject constructor(
    repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
): ApiRequestViewModel(repository, compositeDisposable) {

    // True until the player has been created for this screen
    var needsSetup = true

    override fun getDisposables(): ViewModelDependency = compositeDisposable
}
