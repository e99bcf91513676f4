/*
 * Turns chart x indexes into labels, counting back from the last index, which is today. In the
 * 7-day range it picks names from days by weekday. In other ranges it shows the day of the month,
 * worked out with Calendar.
 */
package unnamed

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar
import org.solbevan.app.ui.fragment.settings.FragmentSettings

/**
 * Labels the chart's x index; the last index is today. The 7-day range shows day names, the
 * longer ranges the day of the month.
 */
class ChartValueFormatter(
    private val fragment: FragmentSettings,
    private val todayDayOfWeek: Int,
    private val days: Array<String>,
    private val todayDayOfMonth: Int
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        // Example: with 7 days selected, index 6 gives 0 days back (today) and index 0 gives 6.
        val daysBack = fragment.selectedDays - 1 - value.toInt()
        // floorMod keeps the index from 0 to 6: todayDayOfWeek 2 and 6 days back give floorMod(-4,
        // 7) = 3.
        if (fragment.selectedDays == 7) return days[Math.floorMod(todayDayOfWeek - daysBack, 7)]
        val day = Calendar.getInstance()
        day.set(Calendar.DAY_OF_MONTH, todayDayOfMonth)
        // Calendar carries into earlier months, so going 10 days back from the 5th gives a day of
        // the previous month.
        day.add(Calendar.DAY_OF_MONTH, -daysBack)
        return day.get(Calendar.DAY_OF_MONTH).toString()
    }
}
