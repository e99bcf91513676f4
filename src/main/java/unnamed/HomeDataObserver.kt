/*
 * Rebuilds the home screen whenever the combined enrolment, progress and level-list answer
 * arrives. It refills the lists the fragment shares with its adapters and tab listener:
 * currentLevelItems, each levelResults group and, through showLevels, levelItems. Each adapter is
 * notified only after its list is complete. The steps run in a fixed order: regroup the levels,
 * pick the tab, fill the texts, then set which sections are visible.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import org.solbevan.app.R
import org.solbevan.app.model.response.ResponseGetCurrentEnroll
import org.solbevan.app.model.response.ResponseGetLevelList
import org.solbevan.app.model.response.ResponseGetUserProgressChart
import org.solbevan.app.ui.fragment.home.FragmentHome

/**
 * Shows the home data: the enrolled level's modules (or the empty-enrolment section), the last
 * seven days' completed apps, and the levels split into the A/B/C tabs by the first letter of
 * their name. The tab of the enrolled level is selected, otherwise the current tab stays.
 */
class HomeDataObserver(private val fragment: FragmentHome) :
    Observer<Triple<ResponseGetCurrentEnroll?, ResponseGetUserProgressChart, ResponseGetLevelList?>> {

    override fun onChanged(data: Triple<ResponseGetCurrentEnroll?, ResponseGetUserProgressChart, ResponseGetLevelList?>?) {
        // A null emission leaves every list and view exactly as it was.
        data ?: return
        val binding = fragment.binding
        val enroll = data.first?.currentEnroll
        // The list is cleared and refilled before notifying. With no enrolment or no modules it
        // stays empty.
        fragment.currentLevelItems.clear()
        enroll?.modulesInfo?.let { fragment.currentLevelItems.addAll(it) }
        binding.layoutHomeCurrentLevel.rvCurrentLevel.adapter?.notifyDataSetChanged()

        val groups = fragment.levelResults.toList()
        // Every group is emptied first so levels from an earlier emission never linger. A level
        // whose name fits no group ends up in none.
        groups.forEach { it.clear() }
        data.third?.levels?.forEach { level ->
            // Same id as the current enrolment wins over a stale flag from the level list
            enroll?.let { level.IsEnroll = level.id == it.level }
            // The group index is the name's first letter minus 'A', so "B1" gives 1. A null or
            // empty name gives -1, and a letter past the last group gives an index that getOrNull
            // rejects, so that level is skipped.
            val group = groups.getOrNull(level.name?.firstOrNull()?.minus('A') ?: -1) ?: return@forEach
            // Positions are 1-based within a group: the third level added to a group gets 3.
            level.position = group.size + 1
            group.add(level)
        }
        // This is -1 when no level is flagged. Without an enrolment, the flags are the ones the
        // level list sent.
        val enrolledGroup = groups.indexOfFirst { group -> group.any { it.IsEnroll == true } }
        val shown = if (enrolledGroup >= 0) enrolledGroup else binding.layoutHomeLevels.tabLayout.selectedTabPosition
        // Selecting an already selected tab only reaches onTabReselected, which
        // HomeTabSelectedListener leaves empty, so the group is also listed directly on the next
        // line. With no selected tab, shown is -1 and the level list ends up empty.
        fragment.tabs.getOrNull(shown)?.select()
        HomeTabSelectedListener.showLevels(fragment, shown)

        binding.layoutHomeCurrentLevel.txtLevel.text =
            fragment.getString(R.string.text_current_level, groups.flatten().firstOrNull { it.IsEnroll == true }?.name ?: enroll?.level)
        // Null entries count as 0, so [2, null, 3] gives 5. A missing progress list gives 0.
        val completed = data.second.progress?.progress?.sumOf { it ?: 0 } ?: 0
        binding.layoutUserActivity.txtActivity.text = fragment.getString(R.string.text_user_activity, completed)

        // The empty-enrolment section excludes the current-level and activity sections. The level
        // tabs always show.
        binding.layoutEmptyEnroll.lytContainer.isVisible = enroll == null
        binding.layoutHomeCurrentLevel.lytContainer.isVisible = enroll != null
        binding.layoutUserActivity.lytContainer.isVisible = enroll != null
        binding.layoutHomeLevels.lytContainer.isVisible = true
    }
}
