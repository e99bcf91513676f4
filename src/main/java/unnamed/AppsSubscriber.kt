/*
 * Publishes loaded apps on the view model's LiveData with setValue, so it must be invoked on the
 * main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.response.App

/** Publishes the loaded apps. */
class AppsSubscriber(private val liveData: MutableLiveData<ArrayList<App>>) : (ArrayList<App>) -> Unit {
    override fun invoke(apps: ArrayList<App>) {
        liveData.value = apps
    }
}
