/*
 * Copies loaded apps into the apps fragment's backing list and refreshes the whole adapter. It
 * then makes the list visible again, because the loading state had hidden it.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import org.solbevan.app.model.response.App
import org.solbevan.app.ui.fragment.apps.FragmentApps

/** Shows the loaded apps again after the loading callback hid the list. */
class AppsObserver(private val fragment: FragmentApps) : Observer<ArrayList<App>> {
    override fun onChanged(apps: ArrayList<App>?) {
        fragment.apps.clear()
        // A null list leaves the rows cleared, and the list is still shown, empty.
        apps?.let { fragment.apps.addAll(it) }
        fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
        fragment.binding.recyclerView.isVisible = true
    }
}
