/*
 * Shows a three-page intro pager built from the intro image, title and description resource
 * arrays, then moves on to the login screen. onCreate fills intros before it attaches the adapter,
 * the page-change listener and the dots indicator to the same pager, so the adapter reads a filled
 * list. The next button moves forward one page per click, and on the last page it opens
 * ActivityLogin and closes this screen.
 */
package org.solbevan.app.ui.activity.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.solbevan.app.R
import org.solbevan.app.ui.activity.login.ActivityLogin
import org.solbevan.app.ui.fragment.intoPage.Intro
import unnamed.ActivityIntroBinding
import unnamed.BaseActivity
import unnamed.IntroPageChangeListener
import unnamed.SearchFragment

class ActivityIntro : BaseActivity<ActivityIntroBinding>(), View.OnClickListener {
    val intros = mutableListOf<Intro>()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next_page -> {
                // Page indexes run from 0 to 2 because getCount is fixed at 3: a click on page 1
                // goes to page 2, and a click on page 2 leaves.
                if (binding.vpIntro.currentItem < 2) {
                    binding.vpIntro.currentItem = binding.vpIntro.currentItem + 1
                } else {
                    startActivity(Intent(this, ActivityLogin::class.java))
                    // finish removes the intro from the back stack, so Back from login does not
                    // return here.
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resources?.apply {
            val images = obtainTypedArray(R.array.intro_images)
            val titles = getStringArray(R.array.intro_titles)
            val descriptions = getStringArray(R.array.intro_descriptions)

            // An index becomes an Intro only when titles and descriptions both have an entry at
            // it; with 3 of each, indexes 0 to 2 are added.
            for (i in 0..images.length()) {
                if ((titles.size > i) and (descriptions.size > i)) {
                    // getResourceId returns the default 0 when the slot holds no resource.
                    val imageResource = images.getResourceId(i, 0)
                    val title = titles[i]
                    val description = descriptions[i]
                    intros.add(Intro(i, imageResource, title, description))
                }
            }
            // recycle hands the TypedArray back to the system, so images must not be read after
            // this line.
            images.recycle()
        }

        binding.vpIntro.adapter = IntroPagerAdapter(supportFragmentManager)
        binding.vpIntro.addOnPageChangeListener(IntroPageChangeListener(this))
        binding.dotsIndicator.setViewPager(binding.vpIntro)
        binding.btnNextPage.setOnClickListener(this)
    }

    override fun getLayoutId() = R.layout.activity_intro

    /**
     * The inner class can read intros directly; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only
     * the visible page.
     */
    inner class IntroPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Each page gets a new SearchFragment whose arguments carry the Intro at the same
            // position under _EXTRA.INTRO_INFO.
            val info = intros[position]
            val searchFragment = SearchFragment()
            val args = Bundle()
            args.putParcelable("_EXTRA.INTRO_INFO", info)
            searchFragment.arguments = args
            return searchFragment
        }

        override fun getCount(): Int = 3
    }
}
