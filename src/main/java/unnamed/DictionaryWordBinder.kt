/*
 * Fills one dictionary entry's binding from a WordInfo. It first hides every optional section,
 * then rebuilds and shows only the sections the item has data for. The table is built in code as
 * nested LinearLayouts of text views from the fragment's createTextView: a header row, one row per
 * table row, and an optional clickable tail. Pronunciation and tail clicks go to
 * WordClickListener, and header clicks go to ExpandDetailsClickListener. The fragment's
 * expandedPosition and isExpanded decide at the end whether the details are open.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.solbevan.app.R
import org.solbevan.app.model.response.WordInfo
import org.solbevan.app.ui.fragment.dictionary.FragmentDictionary

class DictionaryWordBinder(val fragment: FragmentDictionary) :
    (WordInfo, Int, ItemDictionaryBinding) -> Unit {
    override fun invoke(
        item: WordInfo,
        position: Int,
        binder: ItemDictionaryBinding
    ) {
        // Every section is reset to hidden and collapsed first, so a binding passed in again for
        // another item does not keep sections from the earlier one.
        binder.icExpand.setImageResource(R.drawable.ic_expand)
        binder.lytDetails.visibility = View.GONE
        binder.lytTable.visibility = View.GONE
        binder.lytPronunciation.visibility = View.GONE
        binder.icPlay.visibility = View.VISIBLE
        binder.pbPlay.visibility = View.GONE
        binder.lytMeaning.visibility = View.GONE
        binder.lytExamples.visibility = View.GONE
        binder.lytSynonyms.visibility = View.GONE
        binder.lytAntonyms.visibility = View.GONE
        binder.txtWordType.text = item.wordType

        // A null table or empty row list skips the whole table. The column count comes from the
        // last row only: with 3 columns, weight is 1/(3+1) = 0.25 per cell.
        if (!item.table?.rows.isNullOrEmpty()) {
            // Every column, plus the row-title column, gets an equal share of the width
            val weight = 1f / (item.table?.rows?.lastOrNull()?.columns.orEmpty().size + 1)

            // Cleared before rebuilding, otherwise each bind would append another copy of the
            // table.
            binder.lytTable.removeAllViews()
            binder.lytTable.visibility = View.VISIBLE

            // Header row: one empty corner cell, then the titles of the last row's columns.
            val lytRow: LinearLayout = LinearLayout(fragment.activity)
            lytRow.orientation = LinearLayout.HORIZONTAL
            lytRow.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binder.lytTable.addView(lytRow)

            // Empty corner cell above the row titles
            lytRow.addView(
                fragment.createTextView(
                    weight = weight
                )
            )
            item.table?.rows?.lastOrNull()?.columns?.forEach { value ->
                lytRow.addView(
                    fragment.createTextView(
                        value.title,
                        true,
                        weight = weight
                    )
                )
            }

            // Each table row gets a title cell stretched to the row's height and centered,
            // followed by one cell per column sharing the same weight.
            item.table?.rows?.forEach { row ->
                val lytRow: LinearLayout = LinearLayout(fragment.activity)
                lytRow.orientation = LinearLayout.HORIZONTAL
                lytRow.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binder.lytTable.addView(lytRow)

                lytRow.addView(
                    fragment.createTextView(
                        row.title,
                        true,
                        height = ViewGroup.LayoutParams.MATCH_PARENT,
                        weight = weight,
                        layoutGravity = Gravity.CENTER
                    )
                )

                // Width 0 with a weight lets LinearLayout split the row by weight. A row with
                // fewer columns than the last row leaves the remaining width empty.
                row.columns?.forEach { col ->
                    val lytCol: LinearLayout = LinearLayout(fragment.activity)
                    lytCol.setBackgroundResource(R.drawable.bg_border_cell_dictionary)
                    lytCol.orientation = LinearLayout.VERTICAL
                    lytCol.gravity = Gravity.CENTER
                    lytCol.layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            weight
                        )

                    lytRow.addView(lytCol)

                    // A column's elements are stacked vertically inside its bordered cell, each
                    // filling the cell's width.
                    col.elements?.forEach { value ->
                        lytCol.addView(
                            fragment.createTextView(
                                value,
                                underline = false,
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                }
            }

            // The tail is a full-width bordered line with bold primary-colored text, clickable
            // through WordClickListener with first argument 0.
            item.table?.tail?.let {
                val lyt: LinearLayout = LinearLayout(fragment.activity)
                lyt.orientation = LinearLayout.HORIZONTAL
                lyt.setBackgroundResource(R.drawable.bg_border_cell_dictionary)
                lyt.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                binder.lytTable.addView(lyt)

                val txt = fragment.createTextView(
                    text = it.text,
                    bold = true,
                    colorId = R.color.colorPrimary,
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                )
                txt.setOnClickListener(
                    WordClickListener(0, it, this, binder)
                )
                lyt.addView(
                    txt
                )
            }
        }

        // The pronunciation section is shown only when pronunciation is non-null. The play icon is
        // then bound to WordClickListener with first argument 1.
        item.pronunciation?.let {
            binder.lytPronunciation.visibility = View.VISIBLE
            binder.icPlay.setOnClickListener(
                WordClickListener(1, it, this, binder)
            )
        }

        // orEmpty makes a null list count as empty, so the section stays hidden. The same
        // clear-then-fill pattern repeats for examples, synonyms and antonyms below.
        if (!item.meanings.orEmpty().isEmpty()) {
            binder.lytMeaning.visibility = View.VISIBLE
            binder.meaningsContainer.removeAllViews()
            item.meanings?.forEach {
                binder.meaningsContainer.addView(
                    fragment.createTextView(
                        it,
                        underline = false,
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        gravity = Gravity.START
                    )
                )
            }
        }
        if (!item.examples.orEmpty().isEmpty()) {
            binder.lytExamples.visibility = View.VISIBLE
            binder.examplesContainer.removeAllViews()
            item.examples?.forEach {
                binder.examplesContainer.addView(
                    fragment.createTextView(
                        it,
                        underline = false,
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        gravity = Gravity.START
                    )
                )
            }
        }
        if (!item.synonymsElements.orEmpty().isEmpty()) {
            binder.lytSynonyms.visibility = View.VISIBLE
            binder.synonymsContainer.removeAllViews()
            item.synonymsElements?.forEach {
                binder.synonymsContainer.addView(
                    fragment.createTextView(
                        it,
                        underline = false,
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        gravity = Gravity.START
                    )
                )
            }
        }
        if (!item.antonymsElements.orEmpty().isEmpty()) {
            binder.lytAntonyms.visibility = View.VISIBLE
            binder.antonymsContainer.removeAllViews()
            item.antonymsElements?.forEach {
                binder.antonymsContainer.addView(
                    fragment.createTextView(
                        it,
                        underline = false,
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        gravity = Gravity.START
                    )
                )
            }
        }

        // The header click listener receives this binder and the position, so it can change the
        // expanded state for this entry.
        binder.lytHeader.setOnClickListener(
            ExpandDetailsClickListener(this, position, binder)
        )

        // expandedPosition holds a single value, so at most one position is shown expanded; every
        // other entry stays collapsed from the reset above.
        if (fragment.expandedPosition == position && fragment.isExpanded) {
            binder.icExpand.setImageResource(R.drawable.ic_colapse)
            binder.lytDetails.visibility = View.VISIBLE
        }
    }
}
