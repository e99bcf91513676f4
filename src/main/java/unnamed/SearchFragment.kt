/*
 * Fills the intro page layout from its parcelable argument when the views are bound.
 */
package unnamed

import org.solbevan.app.R
import org.solbevan.app.ui.fragment.intoPage.Intro

/**
 * One intro page: shows the image, title and description of the [Intro] passed as
 * "_EXTRA.INTRO_INFO".
 */
class SearchFragment : BaseBindingFragment<FragmentIntroPageBinding>() {

    override fun getLayoutId() = R.layout.fragment_intro_page

    override fun onBindViews() {
        // Without the argument, the views keep their layout defaults. A null imageRes leaves the
        // image untouched.
        arguments?.getParcelable<Intro>("_EXTRA.INTRO_INFO")?.let { intro ->
            intro.imageRes?.let { binding.imgIntro.setImageResource(it) }
            binding.txtTitle.text = intro.title
            binding.txtDescription.text = intro.description
        }
    }
}
