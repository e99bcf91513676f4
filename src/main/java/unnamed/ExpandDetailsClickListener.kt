/*
 * Handles taps on a dictionary row's expand control, keeping the open row's state in the
 * fragment's expandedPosition and isExpanded. A tap on the open row toggles it. A tap on another
 * row asks the adapter to rebind the previously open row, then expands this row and scrolls it
 * into place.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.solbevan.app.R

class ExpandDetailsClickListener(
    private val holder: DictionaryWordBinder, private val position: Int, private val binder: ItemDictionaryBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = holder.fragment

        if (fragment.expandedPosition == position) {
            fragment.isExpanded = !fragment.isExpanded

            if (!fragment.isExpanded) {
                binder.icExpand.setImageResource(R.drawable.ic_expand)
                binder.lytDetails.visibility = View.GONE
                // Clearing the position makes the next tap on any row take the expand branch
                // below.
                holder.fragment.expandedPosition = RecyclerView.NO_POSITION
            } else {
                binder.icExpand.setImageResource(R.drawable.ic_colapse)
                binder.lytDetails.visibility = View.VISIBLE
            }
        } else {
            if (fragment.expandedPosition != RecyclerView.NO_POSITION) {
                val adapter = fragment.binding.rvResult.adapter
                adapter?.notifyItemChanged(fragment.expandedPosition)
            }

            fragment.isExpanded = true
            fragment.expandedPosition = position

            binder.icExpand.setImageResource(R.drawable.ic_colapse)
            binder.lytDetails.visibility = View.VISIBLE

            // Rows after the first scroll to an offset equal to the header's measured height. For
            // example, a 48px header places the row 48px below the top, while the first row goes
            // to offset 0.
            val paddingTop = if (position != 0) binder.lytHeader.measuredHeight else 0

            val recyclerView = holder.fragment.binding.rvResult
            // This cast throws if the list uses any other layout manager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(holder.fragment.expandedPosition, paddingTop)
        }
    }
}
