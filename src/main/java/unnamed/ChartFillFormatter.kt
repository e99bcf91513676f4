/*
 * Gives MPAndroidChart the y level that the filled progress line is shaded down to. The value is
 * read from the settings chart's left-axis minimum on every draw, so the fill follows that minimum
 * when the axis changes.
 */
package unnamed

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import org.solbevan.app.ui.fragment.settings.FragmentSettings

/** Fills the area under the progress line down to the left axis minimum. */
class ChartFillFormatter(private val fragment: FragmentSettings) : IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float =
        fragment.binding.layoutSettingsUserProgress.chart.axisLeft.axisMinimum
}
