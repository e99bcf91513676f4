/*
 * Receives (podcast position, page number, response) triples for the episode list. An accepted
 * page updates the saved state, moves the scroll listener on so the next page can be requested,
 * and then refreshes the whole adapter.
 */
package unnamed

import androidx.lifecycle.Observer
import org.solbevan.app.model.response.ResponseGetPodcastEpisodes
import org.solbevan.app.ui.fragment.media.FragmentMedia

/**
 * Appends a page of episodes when it belongs to the selected podcast (first = its position) and
 * keeps the response on the podcast for the page count.
 */
class EpisodeListObserver(private val fragment: FragmentMedia) : Observer<Triple<Int, Int, ResponseGetPodcastEpisodes>> {
    override fun onChanged(page: Triple<Int, Int, ResponseGetPodcastEpisodes>) {
        val state = fragment.savedState
        // A page answered after the user picked another podcast, or one already shown, is dropped.
        if (page.first != state.selectedPosition || page.second <= state.episodePage) return
        state.selectedPodcast?.episodes = page.third
        state.episodePage = page.second
        state.episodes.addAll(page.third.results.orEmpty())
        fragment.scrollListener?.apply {
            loadedPages = page.second
            // Assumes ten episodes per page and rounds up: a count of 25 gives 3 pages, and a null
            // count gives 0, which stops further loads.
            totalPages = ((page.third.count ?: 0) + 9) / 10
        }
        fragment.binding.layoutMediaPodcast.rvPodcastEpisodes.adapter?.notifyDataSetChanged()
    }
}
