/*
 * Item decoration for the episode list. It reserves a bottom gap under each row in getItemOffsets
 * and paints that same gap in onDraw. Both ask isLast, which compares the adapter position with
 * the fragment's loaded episode count rather than with the adapter's size.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.solbevan.app.R
import org.solbevan.app.ui.fragment.media.FragmentMedia

/** A divider of [heightDp] between episodes, none after the last one loaded. */
class EpisodeDecoration(private val fragment: FragmentMedia, context: Context, heightDp: Int) : RecyclerView.ItemDecoration() {
    /**
     * Rounded down to whole pixels with a minimum of 1: heightDp 1 at density 2.75 gives 2, and
     * heightDp 0 gives 1.
     */
    private val height = (heightDp * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.colorPrimaryLight) }

    /**
     * With 10 episodes loaded, positions 0 to 8 get a divider and position 9 does not.
     */
    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) >= fragment.savedState.episodes.size - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (isLast(view, parent)) 0 else height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!isLast(child, parent)) {
                // Painted before the rows, across the padded width, from the child's bottom down
                // by height, which exactly fills the offset reserved above.
                c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (child.bottom + height).toFloat(), paint)
            }
        }
    }
}
