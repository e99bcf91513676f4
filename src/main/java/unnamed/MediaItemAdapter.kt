/*
 * A RecyclerView adapter that reads rows from the caller's list and inflates each row through data
 * binding. It runs viewHolderFactory once on each new binding and calls binder on every bind,
 * after tagging the row root with its item.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The one list adapter: each row is layout [layouts] inflated through its binding [B].
 * [viewHolderFactory] runs once per created row (wire clicks there: the row's current item is its
 * root view's tag), [binder] fills a row with its item and position.
 */
class MediaItemAdapter<T, B : ViewDataBinding>(
    context: Context,
    private val items: List<T>,
    private val layouts: Array<Int>,
    private val viewHolderFactory: (B) -> Unit,
    private val binder: (T, Int, B) -> Unit
) : RecyclerView.Adapter<MediaItemAdapter.Holder<B>>() {

    private val inflater = LayoutInflater.from(context)

    class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<B> {
        // getItemViewType is not overridden, so viewType is always 0 and layouts[0] is inflated.
        // attachToParent is false because RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<B>(inflater, layouts[viewType], parent, false)
        viewHolderFactory(binding)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder<B>, position: Int) {
        // items is read as passed, not copied, so a caller that changes its list must notify the
        // adapter afterwards.
        val item = items[position]
        // The tag is set before binder runs, so a click handler wired in viewHolderFactory reads
        // this row's current item.
        holder.binding.root.tag = item
        binder(item, position, holder.binding)
    }
}
