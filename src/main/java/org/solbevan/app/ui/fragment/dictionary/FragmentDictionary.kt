/*
 * Dictionary search screen. Each edit sends the trimmed text into the view model's query subject.
 * Results come back through the result LiveData, and each WordInfo of the answer becomes a row.
 * The rows are kept in the words list, which is changed in place and followed by
 * notifyDataSetChanged. expandedPosition and isExpanded are public so the row binder, given this
 * fragment, can read the open row. Both are reset whenever new results arrive. createTextView
 * builds the cells that show a row's details.
 */
package org.solbevan.app.ui.fragment.dictionary

import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.solbevan.app.R
import org.solbevan.app.model.response.WordInfo
import unnamed.BaseBindingFragment
import unnamed.DictionaryWordBinder
import unnamed.FragmentDictionaryBinding
import unnamed.ItemDictionaryBinding
import unnamed.MediaItemAdapter
import unnamed.PodcastCallback
import unnamed.afterTextChanged

/**
 * Typed text goes to the view model, which looks it up once typing pauses; each word type of the
 * answer is one row, and at most one row shows its details.
 */
class FragmentDictionary : BaseBindingFragment<FragmentDictionaryBinding>() {
    /**
     * Scoped to this fragment, so the query subject and results survive a view rebuild.
     */
    private val viewModel: FragmentDictionaryViewModel by viewModels()
    /**
     * Changed in place on each result, with notifyDataSetChanged after every change.
     */
    private val words = ArrayList<WordInfo>()

    /** The row whose details are open, or NO_POSITION. */
    var expandedPosition = RecyclerView.NO_POSITION
    /**
     * Reset together with expandedPosition; the two describe the same open row.
     */
    var isExpanded = false

    override fun getLayoutId(): Int = R.layout.fragment_dictionary

    override fun onBindViews() {
        binding.rvResult.layoutManager = LinearLayoutManager(hostContext)
        // The row binder receives this fragment, so it can reach the expansion state and
        // createTextView.
        binding.rvResult.adapter = MediaItemAdapter<WordInfo, ItemDictionaryBinding>(
            hostContext, words, arrayOf(R.layout.item_dictionary), {}, DictionaryWordBinder(this)
        )
        // Loading is shown by toggling the progress bar; GONE hides it without keeping its space.
        viewModel.observer = PodcastCallback(
            { binding.pbLoading.visibility = View.VISIBLE },
            { binding.pbLoading.visibility = View.GONE }
        )
        // An unknown word (or a failed lookup) arrives as an empty response and clears the list.
        viewModel.result.observe(viewLifecycleOwner, Observer { result ->
            words.clear()
            // A response without a word gives an empty list, so the screen shows no rows.
            words.addAll(result.second.word?.wordInfo.orEmpty())
            // Old positions point into the replaced list, so the open row is cleared.
            expandedPosition = RecyclerView.NO_POSITION
            isExpanded = false
            binding.rvResult.adapter?.notifyDataSetChanged()
        })
        // Trimmed first, so "  cat " and "cat" are sent as the same query.
        binding.edtSearch.afterTextChanged { viewModel.searchQuerySubject.onNext(it.trim()) }
    }

    /**
     * A text cell for the details; a positive weight shares the row's width by weight.
     */
    fun createTextView(
        text: String? = null,
        bold: Boolean = false,
        underline: Boolean = true,
        colorId: Int = R.color.colorBlack,
        width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        weight: Float = 0f,
        gravity: Int = Gravity.CENTER,
        layoutGravity: Int = -1
    ): TextView = TextView(hostContext).apply {
        this.text = text
        // Makes the current typeface bold instead of replacing it.
        if (bold) setTypeface(typeface, Typeface.BOLD)
        if (underline) paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setTextColor(ContextCompat.getColor(hostContext, colorId))
        this.gravity = gravity
        // 4dp in pixels, rounded down: density 2.0 gives 8, and 2.625 gives 10.
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // A positive weight forces width 0 so only the weights size the cells; two cells of weight
        // 1 split the row equally.
        layoutParams = LinearLayout.LayoutParams(if (weight > 0f) 0 else width, height, weight).also {
            // The default -1 sets no layout gravity, so the parent's alignment applies.
            it.gravity = layoutGravity
        }
    }
}
