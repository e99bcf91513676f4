/*
 * On each emission, replaces the media fragment's saved radio list and redraws the radios
 * RecyclerView.
 */
package unnamed

import androidx.lifecycle.Observer

import org.solbevan.app.model.response.ResponseGetRadioList
import org.solbevan.app.ui.fragment.media.FragmentMedia

class RadioListObserver<T>(val fragment: FragmentMedia) : Observer<T> {
    override fun onChanged(response: T) {
        val list = response as ResponseGetRadioList
        fragment.savedState.radios.clear()
        // A null results field leaves the list empty instead of failing.
        fragment.savedState.radios.addAll(list.results ?: emptyList())
        fragment.binding.layoutMediaRadio.rvRadios.adapter?.notifyDataSetChanged()
    }
}
