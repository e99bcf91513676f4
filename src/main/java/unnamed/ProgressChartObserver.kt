/*
 * Observes progress-chart responses and draws them as a filled line chart in the settings
 * fragment's binding. onChanged normalizes the raw list and hands it to displayChart. displayChart
 * either replaces the values of the chart's existing first dataset or, on first use, builds and
 * styles a new dataset.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import org.solbevan.app.R
import org.solbevan.app.model.response.ResponseGetUserProgressChart
import org.solbevan.app.ui.fragment.settings.FragmentSettings

class ProgressChartObserver<T>(private val settingsFragment: FragmentSettings) : Observer<T> {
    override fun onChanged(response: T) {
        val progressChart = response as ResponseGetUserProgressChart

        // Null entries become 0. A missing or empty list returns early and leaves the chart
        // untouched.
        val data = progressChart.progress?.progress?.map { it ?: 0 }?.takeIf { it.isNotEmpty() } ?: return
        displayChart(data, settingsFragment)
    }

    private fun displayChart(data: List<Int>, view: FragmentSettings) {
        val values = ArrayList<Entry>()
        var isSomeValue = false

        data.forEachIndexed { i, value ->
            isSomeValue = isSomeValue || value != 0
            val minReading = 0.22f
            // Each point is raised to at least 0.22, so [0, 3] plots (0, 0.22) and (1, 3.0).
            values.add(Entry(i.toFloat(), Math.max(minReading, value.toFloat())))
        }

        // The left axis is shown only if some raw value was nonzero; the 0.22 floor does not
        // count.
        view.binding.layoutSettingsUserProgress.chart.axisLeft.isEnabled =
            isSomeValue

        // If the chart already has data, only its first dataset's values are swapped and both the
        // data and the chart are notified, so the styling set up below is kept.
        if (view.binding.layoutSettingsUserProgress.chart.data != null &&
            view.binding.layoutSettingsUserProgress.chart.data.dataSetCount > 0) {

            (view.binding.layoutSettingsUserProgress.chart.data.getDataSetByIndex(0) as LineDataSet).values =
                values
            view.binding.layoutSettingsUserProgress.chart.data.notifyDataChanged()
            view.binding.layoutSettingsUserProgress.chart.notifyDataSetChanged()
            view.binding.layoutSettingsUserProgress.chart.animateY(1000)
        } else {
            val set: LineDataSet
            set =
                LineDataSet(values, "DataSet 1")
            set.mode = LineDataSet.Mode.CUBIC_BEZIER
            set.cubicIntensity = 0.17f
            set.setDrawFilled(true)
            set.setDrawCircles(false)
            set.lineWidth = 0.3f
            set.color =
                ContextCompat.getColor(view.requireActivity(), R.color.colorPrimary)
            set.fillDrawable = ContextCompat.getDrawable(
                view.requireActivity(),
                R.drawable.bg_user_activity_chart
            )
            set.setDrawHorizontalHighlightIndicator(false)
            // The fill below the line is bounded by ChartFillFormatter, built from the fragment.
            set.fillFormatter = ChartFillFormatter(view)
            val data = LineData(set)
            data.setDrawValues(false)
            view.binding.layoutSettingsUserProgress.chart.setData(data)
            view.binding.layoutSettingsUserProgress.chart.animateY(1000)
        }
    }
}
