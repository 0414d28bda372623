/*
 * Shows a list of header and content rows, inflating each row's layout from its view type and
 * binding only content rows to the view model and listener. Each submission replaces the whole
 * list and redraws every row.
 */
package ua.gartevan.cosmos.ui.documents.other

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.databinding.UploadOtherDocumentSelectorsItemBinding
import ua.gartevan.cosmos.core.BindingHolder

class UploadOtherDocumentAdapter(
    private val viewModel: UploadOtherDocumentViewModel,
    private val listener: UploadOtherDocumentListener
) : RecyclerView.Adapter<BindingHolder<*>>() {

    private val items = ArrayList<OtherDocumentItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    // The layout resource id doubles as the view type
    override fun getItemViewType(position: Int): Int {
        return items[position].id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<*> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<*>, position: Int) {
        val item = items[position]
        // Header rows are left as inflated, with nothing bound.
        if (item is OtherDocumentItem.Content) {
            // This assumes every Content layout generates this binding class, or the cast throws
            // ClassCastException.
            val itemBinding = holder.binding as UploadOtherDocumentSelectorsItemBinding
            itemBinding.content = item
            itemBinding.viewModel = viewModel
            // The click listener is reset on every bind so that a recycled view reports its
            // current item.
            itemBinding.actionButton.setOnClickListener {
                listener.onItemClick(item)
            }
            // This applies the bindings now so the row shows its data before it is drawn.
            itemBinding.executePendingBindings()
        }
    }

    fun submitItems(newItems: List<OtherDocumentItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
