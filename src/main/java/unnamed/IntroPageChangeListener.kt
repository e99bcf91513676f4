/*
 * Relabels the intro screen's next-page button whenever the ViewPager settles on a page. The
 * scroll callbacks are left empty.
 */
package unnamed

import android.widget.Button

import androidx.viewpager.widget.ViewPager

import org.solbevan.app.R
import org.solbevan.app.ui.activity.intro.ActivityIntro

class IntroPageChangeListener(val activity: ActivityIntro) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // Only index 2 gets the get-started label. Every other index, including any later page,
        // gets the next-page label.
        if (position == 2) {
            activity.binding.btnNextPage.text = activity.getString(R.string.intro_get_started)
        } else {
            activity.binding.btnNextPage.text = activity.getString(R.string.intro_next_page)
        }
    }
}
