/*
 * Two AdapterDelegates let a RecyclerView adapter render a mixed list of SelectableListItem
 * values, sending Header items to a header layout and Option items to an option layout. Each
 * delegate inflates its view binding and, on bind, passes the holder to a private function that
 * fills it.
 */
package ua.ralnorex.cosmos.ui.listselection

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.ItemListSelectionHeaderBinding
import com.ralmetro.android.databinding.ItemListSelectionOptionBinding

/**
 * Holds no state, so one shared instance can serve every adapter; the library matches it to
 * SelectableListItem.Header elements.
 */
val headerDelegate: AdapterDelegate<List<Any?>> =
    adapterDelegateViewBinding<SelectableListItem.Header, Any?, ItemListSelectionHeaderBinding>(
        { layoutInflater, parent ->
            ItemListSelectionHeaderBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        bind { bindHeaderItem(this, item) }
    }

/**
 * A function rather than a value, because each caller supplies its own click callback for the
 * returned delegate to capture.
 */
fun optionDelegate(
    onClick: (SelectableListItem) -> Unit,
): AdapterDelegate<List<Any?>> {
    return adapterDelegateViewBinding<SelectableListItem.Option, Any?, ItemListSelectionOptionBinding>(
        { layoutInflater, parent ->
            ItemListSelectionOptionBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        bind { bindOptionItem(this, onClick, item) }
    }
}

private fun bindHeaderItem(
        holder: AdapterDelegateViewBindingViewHolder<SelectableListItem.Header, ItemListSelectionHeaderBinding>,
        model: SelectableListItem.Header
) {
    holder.binding.header = model
}

private fun bindOptionItem(
    holder: AdapterDelegateViewBindingViewHolder<SelectableListItem.Option, ItemListSelectionOptionBinding>,
    onClick: (SelectableListItem) -> Unit,
    model: SelectableListItem.Option,
) {
    holder.binding.option = model
    // Reads holder.item at click time, so the callback gets whichever Option the reused view
    // currently shows.
    holder.binding.root.setOnClickListener { onClick(holder.item) }
    // Sets state on the views directly so selector drawables follow the model's flags.
    holder.binding.root.isSelected = holder.item.isSelected
    holder.binding.root.isEnabled = holder.item.isEnabled
    holder.binding.iconView.isSelected = holder.item.isSelected
}
