/*
 * Binds one episode row, first filling a missing avatar or description from the selected podcast.
 */
package unnamed

import org.solbevan.app.model.response.Episode
import org.solbevan.app.ui.fragment.media.FragmentMedia

/**
 * Shows an episode. Its image and description are not in the episode's JSON, so they are taken
 * from the selected podcast for the player.
 */
class EpisodeItemBinder(private val fragment: FragmentMedia) : (Episode, Int, ItemPodcastEpisodeBinding) -> Unit {
    override fun invoke(item: Episode, position: Int, binder: ItemPodcastEpisodeBinding) {
        // The value is written into the episode itself and only when it is null, so values the
        // episode already has are kept and later binds see the filled ones.
        item.avatar = item.avatar ?: fragment.savedState.selectedPodcast?.avatar
        item.description = item.description ?: fragment.savedState.selectedPodcast?.description
        binder.setEpisode(item)
    }
}
