/*
 * Installs each podcast row's click handler. The handler resets the fragment's episode paging
 * state before asking the view model for the chosen podcast's episodes.
 */
package unnamed

import org.solbevan.app.ui.fragment.media.FragmentMedia

/**
 * Tapping a podcast marks it (the other rows dim), empties the episode list and loads its first
 * page. The row's position is read from the root's tag that PodcastItemBinder stores.
 */
class PodcastViewHolderFactory(private val fragment: FragmentMedia) : (ItemPodcastBinding) -> Unit {
    override fun invoke(binder: ItemPodcastBinding) = binder.root.setOnClickListener {
        // A row with no bound podcast ignores the tap.
        val podcast = binder.podcast ?: return@setOnClickListener
        val position = binder.root.tag as Int
        with(fragment.savedState) {
            selectedPosition = position
            selectedPodcast = podcast
            // The counter restarts at 0, while the request below asks for page 1.
            episodePage = 0
            episodes.clear()
        }
        fragment.scrollListener?.reset()
        fragment.binding.layoutMediaPodcast.rvPodcasts.adapter?.notifyDataSetChanged()
        fragment.binding.layoutMediaPodcast.rvPodcastEpisodes.adapter?.notifyDataSetChanged()
        // A null slug is sent as an empty string.
        fragment.viewModel.loadEpisodes(position, podcast.slug.orEmpty(), 1, fragment.dialogToggle)
    }
}
