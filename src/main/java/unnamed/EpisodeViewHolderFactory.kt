/*
 * Installs a click listener on each episode row that navigates to the player with the row's
 * episode as arguments.
 */
package unnamed

import androidx.navigation.findNavController
import org.solbevan.app.R
import org.solbevan.app.ui.fragment.player.FragmentPlayer

/** Tapping an episode opens the player with it. */
object EpisodeViewHolderFactory : (ItemPodcastEpisodeBinding) -> Unit {
    override fun invoke(binder: ItemPodcastEpisodeBinding) = binder.root.setOnClickListener {
        // binder.episode is read on click, so the listener follows any rebinding of the row.
        it.findNavController().navigate(R.id.media_to_player, FragmentPlayer.createArguments(episode = binder.episode))
    }
}
