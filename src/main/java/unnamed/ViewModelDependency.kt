/*
 * Delegates Disposable and DisposableContainer to one private CompositeDisposable, so add, remove
 * and dispose all reach the same composite.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer

/**
 * A view model's disposable container, built fresh for each view model by the component. RxJava's
 * CompositeDisposable is final, so this one hands its work on to one.
 */
class ViewModelDependency private constructor(
    private val composite: CompositeDisposable
) : Disposable by composite, DisposableContainer by composite {

    /**
     * The public constructor always makes a new composite, so two instances never share one.
     */
    constructor() : this(CompositeDisposable())

    /** Disposes what it holds and forgets it, while staying usable. */
    fun clear() = composite.clear()
}
