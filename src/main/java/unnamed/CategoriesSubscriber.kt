/*
 * Publishes loaded categories on the view model's LiveData with setValue, so it must be invoked on
 * the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import org.solbevan.app.model.response.CategoryInfo

/** Publishes the loaded categories. */
class CategoriesSubscriber(private val liveData: MutableLiveData<ArrayList<CategoryInfo>>) : (ArrayList<CategoryInfo>) -> Unit {
    override fun invoke(categories: ArrayList<CategoryInfo>) {
        liveData.value = categories
    }
}
