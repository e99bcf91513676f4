/*
 * Sends a failed apps request to the view model's error LiveData. setValue must run on the main
 * thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/** Publishes a failed apps request on the view model's error stream. */
class AppsErrorHandler(private val errors: MutableLiveData<Throwable>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        errors.value = error
    }
}
