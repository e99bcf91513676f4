/*
 * Reacts to tab changes on the media screen. The selected tab's label turns the primary color and
 * an unselected tab's label turns the light variant. The selected index is stored in the
 * fragment's saved state, and it switches the view flipper to podcasts (0) or radios (1). That
 * list is fetched only when the saved copy is empty.
 */
package unnamed

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout

import org.solbevan.app.R
import org.solbevan.app.ui.fragment.media.FragmentMedia

internal class MediaTabListener(
  val fragment: FragmentMedia
) : TabLayout.OnTabSelectedListener {
  override fun onTabReselected(tab: TabLayout.Tab) { }

  override fun onTabSelected(tab: TabLayout.Tab) {
    val customView = tab.customView
    customView?.findViewById<TextView>(android.R.id.text1)?.run {
      val context = customView.context
      setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    val state = fragment.savedState
    // The tag must be an Int, or this cast throws.
    state.selectedTab = tab.tag as Int

    when (state.selectedTab) {
      // podcasts tab
      0 -> {
        fragment.binding.vfMedia.displayedChild = 0

        if (state.podcasts.isEmpty()) {
          fragment.viewModel.getPodcasts(fragment.dialogToggle)
        }
      }

      // radios tab
      1 -> {
        fragment.binding.vfMedia.displayedChild = 1

        if (state.radios.isEmpty()) {
          fragment.viewModel.getRadios(fragment.dialogToggle)
        }
      }
    }
  }

  override fun onTabUnselected(tab: TabLayout.Tab) {
    val customView = tab.customView
    customView?.findViewById<TextView>(android.R.id.text1)?.run {
      val context = customView.context
      setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryLight))
    }
  }
}
