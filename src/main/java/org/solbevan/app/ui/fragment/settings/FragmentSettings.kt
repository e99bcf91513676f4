/*
 * Shows the user's progress chart with 7, 14 and 30 day tabs, plus buttons that open web pages,
 * log out or go back. onViewCreated builds the tabs, sets up the chart, wires the click listeners,
 * observes the view model's chartLiveData through ProgressChartObserver, and then calls
 * selectChartRange(7). selectChartRange is the only place that starts a load. It stores the chosen
 * range in selectedDays, so choosing the same range again does not reload. It passes
 * chartCallbacks to the view model with each load. onDestroyView resets selectedDays, so the next
 * view loads its chart afresh.
 */
package org.solbevan.app.ui.fragment.settings

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.components.XAxis
import java.util.Calendar
import java.util.Locale
import org.solbevan.app.R
import org.solbevan.app.ui.activity.splash.ActivitySplash
import unnamed.BaseBindingFragment
import unnamed.ChartValueFormatter
import unnamed.FragmentSettingsBinding
import unnamed.PodcastCallback
import unnamed.ProgressChartObserver
import unnamed.TabSelectedListener
import unnamed.UserPreferences
import unnamed.dp
import unnamed.openUrl
import unnamed.showDialog

class FragmentSettings : BaseBindingFragment<FragmentSettingsBinding>(), View.OnClickListener {
    private val viewModel: FragmentSettingsViewModel by viewModels()
    /**
     * Holds -1 while no range is loaded; otherwise only 7, 14 or 30 are ever stored here.
     */
    var selectedDays = -1

    override fun getLayoutId(): Int = R.layout.fragment_settings

    /**
     * The first lambda empties the chart's data, refreshes the chart and shows the fab. The second
     * lambda hides the fab. Both go through binding, so they must run while the view exists.
     */
    private val chartCallbacks = PodcastCallback(
        {
            binding.layoutSettingsUserProgress.apply {
                chart.apply {
                    data?.clearValues()
                    data?.notifyDataChanged()
                    notifyDataSetChanged()
                    animateY(0)
                }
                fab.show()
            }
        },
        {
            binding.layoutSettingsUserProgress.fab.hide()
        }
    )

    /**
     * Any value other than 7, 14 or 30 does nothing, and so does repeating the current range.
     * Granularity is the smallest step between x labels: 1 for 7 days, 2 for 14 and 5 for 30. The
     * forced label count is 7, 7 and 6.
     */
    fun selectChartRange(days: Int) {
        when (days) {
            7 -> {
                if (selectedDays != days) {
                    selectedDays = days
                    binding.layoutSettingsUserProgress.apply {
                        chart.xAxis.granularity = 1f
                        chart.xAxis.setLabelCount(7, true)
                    }
                    viewModel.loadUserProgressChart(days, chartCallbacks)
                }
            }

            14 -> {
                if (selectedDays != days) {
                    selectedDays = days
                    binding.layoutSettingsUserProgress.apply {
                        chart.xAxis.granularity = 2f
                        chart.xAxis.setLabelCount(7, true)
                    }
                    viewModel.loadUserProgressChart(days, chartCallbacks)
                }
            }

            30 -> {
                if (selectedDays != days) {
                    selectedDays = days
                    binding.layoutSettingsUserProgress.apply {
                        chart.xAxis.granularity = 5f
                        chart.xAxis.setLabelCount(6, true)
                    }
                    viewModel.loadUserProgressChart(days, chartCallbacks)
                }
            }
        }
    }

    /**
     * A null view matches no id, so nothing happens; the about-us and favorites buttons open the
     * same page.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.fab_about_us, R.id.fab_favorites -> {
                hostContext.openUrl("https://learning-app.example")
            }

            R.id.fab_terms -> {
                hostContext.openUrl("https://learning-app.example/terms-en.html")
            }

            // The token is cleared only when the positive button is pressed; the negative button
            // just closes the dialog.
            R.id.fab_logout -> {
                requireContext().showDialog(
                    cancelable = true,
                    titleRes = R.string.text_title_dialog_logout,
                    messageRes = R.string.text_message_dialog_logout,
                    positiveBtnRes = R.string.action_ok_dialog_logout,
                    positiveBtnClickListener = { dialog, _, _ ->
                        dialog.dismiss()
                        viewModel.repository.apply {
                            // Logout and remove the token
                            prefs.setValue(UserPreferences.PrefKey.Token, null)
                            // Finishing affinity and starting the activity called `splash` again
                            activity?.also {
                                // finishAffinity closes this activity and the ones below it in the
                                // task, so after the splash starts there is nothing to go back to.
                                it.finishAffinity()
                                it.startActivity(Intent(it, ActivitySplash::class.java))
                            }
                        }
                    },
                    negativeButtonRes = R.string.action_no_dialog_logout,
                    negativeBtnClickListener = { dialog, _, _ -> dialog.dismiss() }
                ).show()
            }

            R.id.btn_back -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutSettingsUserProgress.tabLayout.apply {
            // The listener is registered before the tabs are added, so it also hears the first tab
            // being added as selected.
            addOnTabSelectedListener(
                TabSelectedListener(this@FragmentSettings)
            )
            addTab(
                newTab().apply {
                    // Each tag is the day count that selectChartRange expects for that tab.
                    setTag(7)
                    setText(R.string.text_tab_last_week)
                }, true
            )
            addTab(
                newTab().apply {
                    setTag(14)
                    setText(R.string.text_tab_two_weeks)
                }
            )
            addTab(
                newTab().apply {
                    setTag(30)
                    setText(R.string.text_tab_last_month)
                }
            )
            // Only the first tab gets the primary color, which matches the tab selected when it
            // was added.
            for (i in 0 until tabCount) {
                getTabAt(i)?.setCustomView(R.layout.layout_custom_tab)?.customView?.let { customView ->
                    customView.findViewById<TextView>(android.R.id.text1)?.setTextColor(
                        ContextCompat.getColor(
                            customView.context, if (i == 0) R.color.colorPrimary else
                                R.color.colorPrimaryLight
                        )
                    )
                }
            }
        }

        val calendar = Calendar.getInstance()
        // Short English names, Sunday first. Index i here is Calendar.DAY_OF_WEEK minus one.
        val days: Array<String> = arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        // Locale.ENGLISH makes the label match the array entries on any device language.
        val label = calendar.getDisplayName(
            Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH
        )
        // Ends as today's index, for example Wednesday gives "Wed" and 3, and stays -1 if no entry
        // matches.
        var todayDayOfWeekCalendarType = -1
        for (i in days.indices)
            if (days[i] == label)
                todayDayOfWeekCalendarType = i

        // A value from 1 to 31, passed to the formatter together with the weekday index.
        val todayDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)

        binding.layoutSettingsUserProgress.chart.apply {
            // Left, top and right padding is 24 dp, and the bottom is 20 dp.
            setViewPortOffsets(dp(24f), dp(24f), dp(24f), dp(20f))
            setBackgroundColor(Color.TRANSPARENT)

            this.description.isEnabled = false

            // The chart only displays data; it takes no touches, drag or zoom.
            setTouchEnabled(false)
            isDragEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawGridBackground(false)
            maxHighlightDistance = 300f

            xAxis.isEnabled = true
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(false)
            xAxis.valueFormatter = ChartValueFormatter(
                this@FragmentSettings,
                todayDayOfWeekCalendarType, days, todayDayOfMonth
            )

            axisLeft.apply {
                setDrawAxisLine(false)
                granularity = 1f
                // The y axis starts at 0.2 instead of 0, and labels step by at least 1.
                axisMinimum = 0.2f
                setDrawGridLines(false)
                this.isEnabled = true
            }
            axisRight.isEnabled = false

            legend.isEnabled = false

            // The first draw animates the y values over 1000 ms; the first callback in
            // chartCallbacks uses animateY(0) instead.
            animateY(1000)

            invalidate()
        }

        binding.layoutToolbar.btnBack.setOnClickListener(this)

        binding.layoutSettings.apply {
            fabAboutUs.setOnClickListener(this@FragmentSettings)
            fabFavorites.setOnClickListener(this@FragmentSettings)
            fabTerms.setOnClickListener(this@FragmentSettings)
            fabLogout.setOnClickListener(this@FragmentSettings)
        }

        // viewLifecycleOwner removes the observer when the view is destroyed, so an old binding
        // gets no updates.
        viewModel.chartLiveData.observe(viewLifecycleOwner, ProgressChartObserver(this))

        // Loads the week range; this does nothing if selectedDays is already 7.
        selectChartRange(7)
    }

    override fun onBindViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view starts with a new chart, which selectChartRange sets up and loads again.
        selectedDays = -1
    }

    companion object {
        const val NO_FILTER = 0
    }
}
