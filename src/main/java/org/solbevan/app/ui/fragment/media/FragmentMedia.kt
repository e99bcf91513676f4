/*
 * Builds the media screen with a podcast tab and a radio tab, three RecyclerViews and observers on
 * the view model's LiveData. Every adapter wraps a list held in the view model's SavedState, which
 * lives as long as the view model, so the lists, the selected tab and the episode paging survive
 * view recreation. onViewCreated must run first, since it assigns savedState and the loading
 * dialog. The two PodcastCallback pairs either show and hide only the loading dialog, or also lock
 * the tabs and hide the view flipper.
 */
package org.solbevan.app.ui.fragment.media

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.solbevan.app.R
import unnamed.BaseBindingFragment
import unnamed.EndlessScrollListener
import unnamed.EpisodeDecoration
import unnamed.EpisodeItemBinder
import unnamed.EpisodeListObserver
import unnamed.EpisodeViewHolderFactory
import unnamed.EpisodesScrollListener
import unnamed.FragmentMediaBinding
import unnamed.MediaItemAdapter
import unnamed.MediaTabListener
import unnamed.PodcastItemBinder
import unnamed.PodcastListObserver
import unnamed.PodcastViewHolderFactory
import unnamed.RadioItemBinder
import unnamed.RadioListObserver
import unnamed.RadioViewHolderFactory
import unnamed.PodcastCallback
import unnamed.createLoadingDialog

class FragmentMedia : BaseBindingFragment<FragmentMediaBinding>(), View.OnClickListener
{

    val viewModel: FragmentMediaViewModel by viewModels()
    // Points at the view model's SavedState and is assigned in onViewCreated; reading it any
    // earlier throws, because it is lateinit.
    lateinit var savedState: FragmentMediaViewModel.SavedState
    // Cleared and refilled in onViewCreated, so it only holds the tabs built for the current view.
    private val tabs = arrayListOf<TabLayout.Tab>()
    var scrollListener: EndlessScrollListener? = null

    // Created once per view and dismissed in onDestroyView.
    private var loadingDialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_media

    override fun onBindViews()
    {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        savedState = viewModel.savedState

        loadingDialog = requireActivity().createLoadingDialog()
        binding.tabLayout.apply {
            // Registered before the tabs are added, so it is already attached when addTab selects
            // the saved tab.
            addOnTabSelectedListener(MediaTabListener(this@FragmentMedia))
            tabs.clear()

            binding.tabLayout.newTab().apply {
                // A tag equals the tab's position: 0 for podcasts and 1 for radio. The tags are
                // compared against savedState.selectedTab.
                tag = FragmentMedia.DEFAULT_TAB
                text = getString(R.string.text_title_tab_podcast)
            }.also {
                tabs += it
                // The tab is selected only when it matches the saved selection; for example,
                // selectedTab 1 selects the radio tab here.
                addTab(it, savedState.selectedTab == FragmentMedia.DEFAULT_TAB)
            }

            binding.tabLayout.newTab().apply {
                tag = FragmentMedia.DEFAULT_TAB + 1
                text = getString(R.string.text_title_tab_radio)
            }.also {
                tabs += it
                addTab(it, savedState.selectedTab == FragmentMedia.DEFAULT_TAB + 1)
            }

            // Colours are picked by comparing the tab's index with selectedTab, which works
            // because each tab's tag equals its position: the saved tab gets colorPrimary and the
            // others get colorPrimaryLight.
            for (childIndex in 0 until tabCount) {
                getTabAt(childIndex)?.apply {
                    setCustomView(R.layout.layout_custom_tab)?.apply {
                        customView?.let {
                            it.findViewById<TextView>(android.R.id.text1)?.apply {
                                setTextColor(
                                    ContextCompat.getColor(
                                        it.context,
                                        if (childIndex == savedState.selectedTab) R.color.colorPrimary
                                        else R.color.colorPrimaryLight
                                    )
                                )
                            }
                        }

                    }
                }
            }
        }
        binding.layoutMediaPodcast.rvPodcasts.apply {
            itemAnimator = null
            // The adapter wraps savedState.podcasts itself, so changes to that list reach this
            // RecyclerView.
            adapter = MediaItemAdapter(
                requireContext(),
                savedState.podcasts,
                arrayOf(R.layout.item_podcast),
                PodcastViewHolderFactory(this@FragmentMedia),
                PodcastItemBinder(this@FragmentMedia)
            )
        }
        val linearLayoutManager = LinearLayoutManager(requireContext()).also {
            binding.layoutMediaPodcast.rvPodcastEpisodes.layoutManager = it
        }
        scrollListener = EpisodesScrollListener(this@FragmentMedia, linearLayoutManager,linearLayoutManager).also {
            // Restore the paging state from the saved episodes
            if (savedState.podcasts.isNotEmpty() && savedState.episodes.isNotEmpty()) {
                // Pages are ten episodes each. Integer division drops a partial loaded page, while
                // a partial last page counts among the total. For example, 25 saved episodes give
                // 2 loaded pages, and a count of 95 gives 10 total pages.
                it.loadedPages = savedState.episodes.size / 10
                // With no selected podcast or no episode count, totalPages becomes 0.
                it.totalPages = savedState.selectedPodcast?.episodes?.count?.plus(9)?.div(10) ?: 0
            }
        }
        binding.layoutMediaPodcast.rvPodcastEpisodes.apply {
            // The !! cannot fail, because scrollListener was assigned just above.
            addOnScrollListener(scrollListener!!)
            itemAnimator = null
            adapter = MediaItemAdapter(
                requireContext(),
                savedState.episodes,
                arrayOf(R.layout.item_podcast_episode),
                EpisodeViewHolderFactory,
                EpisodeItemBinder(this@FragmentMedia)
            )
            addItemDecoration(EpisodeDecoration(this@FragmentMedia, hostContext, 1))
        }
        binding.layoutMediaRadio.rvRadios.apply {
            // Radios are laid out in a vertical grid with two columns.
            layoutManager = GridLayoutManager(hostContext, 2, RecyclerView.VERTICAL, false)
            adapter = MediaItemAdapter(
                requireContext(),
                savedState.radios,
                arrayOf(R.layout.item_radio),
                RadioViewHolderFactory,
                RadioItemBinder
            )
        }
        binding.layoutHeader.btnBack.setOnClickListener(this)


        // Reading .value creates the lazy LiveData on first use; tying it to viewLifecycleOwner
        // removes the observer when the view is destroyed.
        viewModel.podcastList.value.observe(viewLifecycleOwner,
            PodcastListObserver(this)
        )
        viewModel.episodeList.value.observe(viewLifecycleOwner,
            EpisodeListObserver(this)
        )
        viewModel.radioList.value.observe(viewLifecycleOwner,
            RadioListObserver(this)
        )
    }

    // The first block disables the tabs, hides the flipper and shows the dialog; the second block
    // undoes each of those steps.
    private val flipperToggle = PodcastCallback(
        {
            setTabsEnabled(false)

            binding.vfMedia.visibility = View.GONE

            loadingDialog?.show()
        },
        {
            setTabsEnabled(true)

            binding.vfMedia.visibility = View.VISIBLE

            loadingDialog?.dismiss()
        })

    // Unlike flipperToggle, this only shows or dismisses the dialog and leaves the tabs and the
    // flipper untouched.
    val dialogToggle = PodcastCallback(
        {
            loadingDialog?.show()
        },
        {
            loadingDialog?.dismiss()
        })

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                // The back button hands navigation to the hosting activity, if there is one.
                activity?.onBackPressed()
            }
        }
    }


    companion object
    {
        // Index of the podcast tab; the radio tab uses DEFAULT_TAB + 1.
        const val DEFAULT_TAB = 0
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Dismissed here so that a dialog still showing does not outlive the view that created it.
        loadingDialog?.dismiss()
    }

    // The TabLayout's first child is taken as the strip that holds the tab views, and each of
    // those views is toggled. If that child is not a ViewGroup, nothing changes.
    private fun setTabsEnabled(enabled: Boolean)
    {
        (binding.tabLayout.getChildAt(0) as? ViewGroup)?.children?.forEach { tab -> tab.isEnabled = enabled }
    }
}
