/*
 * Copies loaded categories into the categories fragment's backing list and refreshes the whole
 * adapter. It then shows the list again, because the loading state had hidden it.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import org.solbevan.app.model.response.CategoryInfo
import org.solbevan.app.ui.fragment.category.FragmentCategories

/** Shows the loaded categories again after the loading callback hid the list. */
class CategoriesObserver(private val fragment: FragmentCategories) : Observer<ArrayList<CategoryInfo>> {
    override fun onChanged(categories: ArrayList<CategoryInfo>?) {
        fragment.categories.clear()
        // A null value clears the rows, and the list is still made visible, empty.
        categories?.let { fragment.categories.addAll(it) }
        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        fragment.binding.recyclerView.isVisible = true
    }
}
