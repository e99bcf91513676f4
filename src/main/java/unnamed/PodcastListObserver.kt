/*
 * Replaces the fragment's saved podcast list wholesale on each response, then redraws the whole
 * list.
 */
package unnamed

import androidx.lifecycle.Observer
import org.solbevan.app.model.response.ResponseGetPodcastList
import org.solbevan.app.ui.fragment.media.FragmentMedia

/** Puts the loaded podcasts into the saved state and shows them. */
class PodcastListObserver(private val fragment: FragmentMedia) : Observer<ResponseGetPodcastList?> {
    override fun onChanged(response: ResponseGetPodcastList?) {
        fragment.savedState.podcasts.clear()
        // A null response or null results leaves the list empty.
        fragment.savedState.podcasts.addAll(response?.results.orEmpty())
        fragment.binding.layoutMediaPodcast.rvPodcasts.adapter?.notifyDataSetChanged()
    }
}
