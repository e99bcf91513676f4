/*
 * Keeps the tab label colours in step with the selection and passes the selected tab's day range
 * to the settings fragment.
 */
package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import org.solbevan.app.R
import org.solbevan.app.ui.fragment.settings.FragmentSettings

/** Each tab's tag holds its range in days; the selected tab's label gets the primary colour. */
class TabSelectedListener(private val fragment: FragmentSettings) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        recolour(tab, R.color.colorPrimary)
        // The tag must be an Int; any other tag throws ClassCastException.
        fragment.selectChartRange(tab.tag as Int)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        recolour(tab, R.color.colorPrimaryLight)
    }

    /**
     * Reselecting changes nothing, so the chart range is not applied again.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun recolour(tab: TabLayout.Tab, colorId: Int) {
        // Only tabs whose custom view holds android.R.id.text1 are recoloured; any other tab is
        // skipped without error.
        tab.customView?.findViewById<TextView>(android.R.id.text1)
            ?.setTextColor(ContextCompat.getColor(fragment.hostContext, colorId))
    }
}
