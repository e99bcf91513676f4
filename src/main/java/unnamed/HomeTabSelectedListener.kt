/*
 * Reacts to tab changes in the home level tabs. The newly selected tab turns black and lists its
 * group, and the tab left behind turns secondary. HomeDataObserver also calls showLevels after it
 * regroups the levels.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import org.solbevan.app.R
import org.solbevan.app.ui.fragment.home.FragmentHome

/**
 * Lists the levels of the selected tab's group (the tab's tag 0, 1, 2 indexes levelResults) and
 * recolours the tab titles.
 */
class HomeTabSelectedListener(private val fragment: FragmentHome) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        recolour(tab, R.color.colorBlack)
        // The colour changes even when the tag is missing or not an Int. In that case the shown
        // list stays as it was.
        showLevels(fragment, tab?.tag as? Int ?: return)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = recolour(tab, R.color.colorSecondaryText)

    /**
     * Reselection does nothing, since that group is already listed.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private fun recolour(tab: TabLayout.Tab?, colorId: Int) {
        // Only tabs with a custom view holding android.R.id.text1 are recoloured. requireContext
        // throws if the fragment is detached.
        tab?.customView?.findViewById<TextView>(android.R.id.text1)
            ?.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorId))
    }

    companion object {
        fun showLevels(fragment: FragmentHome, group: Int) {
            // A group index out of range, such as -1, leaves levelItems empty after the clear.
            fragment.levelItems.clear()
            fragment.levelResults.toList().getOrNull(group)?.let { fragment.levelItems.addAll(it) }
            fragment.binding.layoutHomeLevels.rvLevels.adapter?.notifyDataSetChanged()
        }
    }
}
