/*
 * Hilt builds this view model through its annotated constructor, handing the session store and the
 * injected dependency to ApiRequestViewModel, and it keeps that dependency so getDisposables
 * returns it.
 */
package org.solbevan.app.ui.fragment.pdfViewer

import androidx.hilt.lifecycle.ViewModelInject
import unnamed.ApiRequestViewModel
import unnamed.SessionStore
import unnamed.ViewModelDependency

class FragmentPdfViewerViewModel @ViewModelInject constructor(
    repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {

    /**
     * Returns the same instance passed to the parent constructor, so the base class and this
     * override share one holder.
     */
    override fun getDisposables(): ViewModelDependency {
        return compositeDisposable
    }

    var counter: Int = 0

}
