/*
 * Builds the single row delegate for the address autocomplete list. Each row inflates a
 * SearchAddressListItemBinding once, and every bind hands the current item to the binding's item
 * variable.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.address.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.SearchAddressListItemBinding
import ua.ralnorex.cosmos.ui.onboarding.steps.address.items.AutoCompleteItem

fun createDelegate(): AdapterDelegate<List<AutoCompleteItem>> = buildItemDelegate()

private fun buildItemDelegate() =
    adapterDelegateViewBinding<AutoCompleteItem, AutoCompleteItem, SearchAddressListItemBinding>(
        viewBinding = { inflater: LayoutInflater, parent: ViewGroup -> inflateBinding(inflater, parent) },
    ) {
        setupViewHolder(this)
    }

private fun inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup,
): SearchAddressListItemBinding {
    // attachToParent is false because RecyclerView adds the row view to the parent itself, and
    // attaching it here as well would give the view two parents.
    return SearchAddressListItemBinding.inflate(inflater, parent, false)
}

private fun setupViewHolder(holder: AdapterDelegateViewBindingViewHolder<AutoCompleteItem, SearchAddressListItemBinding>) {
    holder.bind { bindItem(holder, it) }
}

private fun bindItem(
    holder: AdapterDelegateViewBindingViewHolder<AutoCompleteItem, SearchAddressListItemBinding>,
    payloads: List<Any>,
) {
    // Payloads are ignored, so every bind sets the whole item again, whether the change was
    // partial or full.
    holder.binding.item = holder.item
}
