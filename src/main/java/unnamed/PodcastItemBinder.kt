/*
 * Binds a podcast to its list row. It stores the position in the root view's tag and loads the
 * cropped avatar. It shows the row at full opacity only when it is the fragment's saved selected
 * position, and dims every other row to 0.2.
 */
package unnamed

import org.solbevan.app.model.response.Podcast
import org.solbevan.app.ui.fragment.media.FragmentMedia

class PodcastItemBinder(private val fragment: FragmentMedia) : (Podcast, Int, ItemPodcastBinding) -> Unit {
    override fun invoke(item: Podcast, position: Int, binder: ItemPodcastBinding) {
        binder.setPodcast(item)
        with(binder) {
            root.tag = position
            imgPodcast.loadUrlCrop(item.avatar)
            if (fragment.savedState.selectedPosition == position) {
                lytContainer.alpha = 1f
            } else {
                lytContainer.alpha = .2f
            }
        }
    }
}
