/*
 * Builds the home screen: three level tabs, two lists backed by MediaItemAdapter, feature cards
 * that navigate to settings, media and exercise, and a loading dialog. On view creation it starts
 * one zipped request for the current enrolment, a progress chart and the level list, kept in the
 * view model's slot 0, whose outcome goes to EnrollSuccessHandler or EnrollErrorHandler.
 * HomeDataObserver watches the view model's home data, while HomeBinderAction,
 * HomeTabSelectedListener and HomeDataObserver each receive the fragment itself and can reach its
 * public lists. HomeStateAction instances, grouped into stateActions and retryActions, switch
 * section visibility and the dialog.
 */
package org.solbevan.app.ui.fragment.home

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.google.android.material.tabs.TabLayout
import io.reactivex.Single
import org.solbevan.app.R
import org.solbevan.app.model.request.RequestGetCurrentEnroll
import org.solbevan.app.model.request.RequestGetLevelList
import org.solbevan.app.model.request.RequestGetUserProgressChart
import org.solbevan.app.model.response.Level
import org.solbevan.app.model.response.ModuleInfo
import unnamed.BaseBindingFragment
import unnamed.CurrentLevelBinder
import unnamed.CurrentLevelClicker
import unnamed.EnrollChartListCombiner
import unnamed.EnrollErrorHandler
import unnamed.EnrollSuccessHandler
import unnamed.HomeBinderAction
import unnamed.FragmentHomeBinding
import unnamed.HomeDataObserver
import unnamed.HomeItemClickAction
import unnamed.HomeTabSelectedListener
import unnamed.MediaItemAdapter
import unnamed.PodcastCallback
import unnamed.UserPreferences.PrefKey
import unnamed.createLoadingDialog

class FragmentHome : BaseBindingFragment<FragmentHomeBinding>(), View.OnClickListener {

    /**
     * The color argument is ignored, and super always receives colorLightPink.
     */
    override fun applyStatusBarColor(color: Int) {
        super.applyStatusBarColor(ContextCompat.getColor(requireContext(), R.color.colorLightPink))
    }

    override fun onBindViews() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    val viewModel: FragmentHomeViewModel by viewModels()

    /**
     * Created in onViewCreated and dismissed in onDestroyView; it is null before the first view
     * exists, so every use goes through a safe call.
     */
    private var loadingDialog: Dialog? = null

    var selectedLevelKey: String? = null

    /**
     * Passed as the item list of the current-level adapter in onViewCreated.
     */
    val currentLevelItems = ArrayList<ModuleInfo>()

    val levelResults = Triple(
        ArrayList<Level>(),
        ArrayList<Level>(),
        ArrayList<Level>())

    /**
     * Passed as the item list of the levels adapter in onViewCreated.
     */
    val levelItems = ArrayList<Level>()

    /**
     * Cleared at the start of tab setup, because the fragment can outlive its view and
     * onViewCreated runs again; without the clear, new tabs would pile onto old ones and positions
     * would no longer match tags.
     */
    val tabs = ArrayList<TabLayout.Tab>();

    /**
     * Actions 0 and 1 hide the sections and show the dialog, then show the features and dismiss
     * it; this pair drives the initial home load.
     */
    val stateActions = PodcastCallback(HomeStateAction(0), HomeStateAction(1))

    /**
     * Actions 2 and 3 only show and dismiss the dialog; the view model's selectSection uses this
     * pair, so a level pick leaves section visibility alone.
     */
    val retryActions = PodcastCallback(HomeStateAction(2), HomeStateAction(3))

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Navigates with the controller found from the root view; the three ids are the views given
     * this listener in onViewCreated.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_profile -> binding.root.findNavController().navigate(R.id.home_to_settings)
            R.id.cv_media -> binding.root.findNavController().navigate(R.id.home_to_media)
            R.id.cv_exercise -> binding.root.findNavController().navigate(R.id.home_to_exercise)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup loading dialog
        loadingDialog = requireActivity().createLoadingDialog()

        // The current-level list uses the single item_current_level layout with the
        // CurrentLevelClicker and CurrentLevelBinder objects.
        binding.layoutHomeCurrentLevel.rvCurrentLevel.adapter = MediaItemAdapter(requireContext(), currentLevelItems, arrayOf(R.layout.item_current_level), CurrentLevelClicker, CurrentLevelBinder)

        // Get tab layout from the binding
        val levelLayout = binding.layoutHomeLevels.tabLayout

        // Listen for tab selection changes
        levelLayout.addOnTabSelectedListener(HomeTabSelectedListener(this))

        // Because the selection listener is attached first, adding the first tab to an empty
        // TabLayout selects it and reports that selection to HomeTabSelectedListener.
        levelLayout.let {
            tabs.clear()
            var index = 0
            tabs.add(index, it.newTab().also {
                // Post-increment tags the tab with the old value, so tags come out as 0, 1, 2 and
                // match each tab's position in tabs.
                it.tag = index++
                it.text = getString(R.string.text_title_level_a)
                it
            })
            // index is 1 after the first tag, so tabs[0] is the tab just built; the next two
            // blocks pick tabs[1] and tabs[2] the same way.
            it.addTab(tabs[index - 1])

            tabs.add(index, it.newTab().also {
                it.tag = index++
                it.text = getString(R.string.text_title_level_b)
                it
            })
            it.addTab(tabs[index - 1])

            tabs.add(index, it.newTab().also {
                it.tag = index++
                it.text = getString(R.string.text_title_level_c)
                it
            })
            it.addTab(tabs[index - 1])

            // This loop's index shadows the counter above; every tab present gets
            // layout_custom_tab, and its text1 view is set to 13 in dip units.
            for (index in 0 until it.tabCount) {
                val tab: TabLayout.Tab? = levelLayout.getTabAt(index)
                if (tab != null) {
                    tab.setCustomView(R.layout.layout_custom_tab)

                    // Text view
                    val textView: TextView? = tab.customView?.findViewById(android.R.id.text1)

                    // Update Text size
                    textView?.let {
                        it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
                    }

                    // Set the initial color on the tab selection 0
                    if (index == 0) {
                        // Only tab 0 is coloured black here, matching the tab selected when it was
                        // added; the other tabs keep the colour from the custom layout.
                        textView?.let {
                            it.setTextColor(ContextCompat.getColor(levelLayout.context, R.color.colorBlack))
                        }
                    }
                }
            }
         }

        // HomeBinderAction is given the fragment, so binding level items can read its fields.
        binding.layoutHomeLevels.rvLevels.adapter = MediaItemAdapter(requireContext(), levelItems, arrayOf(R.layout.item_level), HomeBinderAction(this), HomeItemClickAction)

        binding.btnProfile.setOnClickListener(this)
        binding.layoutHomeFeatures.cvMedia.setOnClickListener(this)
        binding.layoutHomeFeatures.cvExercise.setOnClickListener(this)

        // Create the observer which updates the UI.
        val homeDataObserver = HomeDataObserver(this)
        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // registers a new observer without keeping the old one.
        viewModel.getHomeData().observe(viewLifecycleOwner, homeDataObserver)

        // Init the home data request
        stateActions.onRequestStart()
        // The same stored token is sent with all three requests.
        val token = viewModel.repository.prefs.getValue(PrefKey.Token)
        // Any earlier home load still in slot 0 is disposed before a new one replaces it, so only
        // one initial load can deliver results.
        viewModel.cachedRequests[0]?.dispose()
        // Load enrollment, progress chart and level list together
        viewModel.cachedRequests[0] = Single.zip(
            viewModel.executeSingle(viewModel.repository.api.service().getCurrentEnroll(RequestGetCurrentEnroll(token))),
            viewModel.executeSingle(viewModel.repository.api.service().getUserProgressChart(RequestGetUserProgressChart(token, 7))),
            viewModel.executeSingle(viewModel.repository.api.service().getLevelList(RequestGetLevelList(token))),
            EnrollChartListCombiner
        ).subscribe(EnrollSuccessHandler(viewModel, stateActions), EnrollErrorHandler(stateActions))
        viewModel.addDisposable(viewModel.cachedRequests[0])
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog was created from the activity, so it would outlive this view unless dismissed
        // here.
        loadingDialog?.dismiss()
    }

    /**
     * Each instance is a no-argument function whose index picks its behaviour; any index outside 0
     * to 3 throws NullPointerException.
     */
    inner class HomeStateAction(private val index: Int) : () -> Unit {
        override fun invoke() {
            when(index) {
                // 0 -> hide content and show loading
                // 1 -> show features and dismiss loading
                // 2 -> show loading
                // 3 -> dismiss loading
                0 -> {
                    // Action 0 hides all five section containers, but action 1 re-shows only the
                    // features container, so the other four stay hidden unless shown elsewhere.
                    binding.layoutEmptyEnroll.lytContainer.visibility = View.GONE
                    binding.layoutUserActivity.lytContainer.visibility = View.GONE
                    binding.layoutHomeCurrentLevel.lytContainer.visibility = View.GONE
                    binding.layoutHomeLevels.lytContainer.visibility = View.GONE
                    binding.layoutHomeFeatures.lytContainer.visibility = View.GONE
                    loadingDialog?.show()
                }
                1 -> {
                    binding.layoutHomeFeatures.lytContainer.visibility = View.VISIBLE
                    loadingDialog?.dismiss()
                }
                2 -> loadingDialog?.show()
                3 -> loadingDialog?.dismiss()
                else -> throw NullPointerException()
            }
        }
    }
}
