/*
 * Connects the endless-scroll paging to the media view model: each requested page is loaded for
 * the selected podcast by its slug.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import org.solbevan.app.ui.fragment.media.FragmentMedia

/**
 * Loads the selected podcast's next page of episodes as its list scrolls to the end. FragmentMedia
 * passes the episode list's one layout manager twice; the second is the one read.
 */
class EpisodesScrollListener(
    private val fragment: FragmentMedia,
    @Suppress("UNUSED_PARAMETER") layoutManager: LinearLayoutManager,
    episodesLayoutManager: LinearLayoutManager
) : EndlessScrollListener(episodesLayoutManager) {
    override fun onLoadMore(page: Int) {
        val podcast = fragment.savedState.selectedPodcast ?: return
        // Passing the position lets EpisodeListObserver drop the page if another podcast has been
        // chosen in the meantime; a missing slug is sent as an empty string.
        fragment.viewModel.loadEpisodes(fragment.savedState.selectedPosition, podcast.slug.orEmpty(), page, fragment.dialogToggle)
    }
}
