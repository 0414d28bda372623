/*
 * Builds the adapter delegate for withdrawal request rows with the view-binding DSL. The delegate
 * accepts only WithdrawalRequestItemModel entries and inflates WithdrawalRequestItemBinding for
 * each row. Its bind step hands the current model to the binding's item variable, so the layout's
 * data binding fills the row.
 */
@file:JvmName("WithdrawalRequestAdapterKt")

package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.WithdrawalRequestItemBinding
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel

/**
 * The lambdas are, in order: the binding inflater, the view-type check, the LayoutInflater source
 * and the holder setup that registers bindItem.
 */
internal fun getItemDelegate(): AdapterDelegate<List<PagedListItem>> =
    adapterDelegateViewBinding<WithdrawalRequestItemModel, PagedListItem, WithdrawalRequestItemBinding>(
        { layoutInflater, viewGroup -> inflateItemBinding(layoutInflater, viewGroup) },
        { item, data, position -> item is WithdrawalRequestItemModel },
        { viewGroup -> LayoutInflater.from(viewGroup.context) },
        { bindItem(this) })

private fun inflateItemBinding(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
): WithdrawalRequestItemBinding {
    // attachToParent is false because the RecyclerView attaches the row view itself.
    return WithdrawalRequestItemBinding.inflate(
        inflater,
        viewGroup,
        false
    )
}

/**
 * The bind block runs on every bind, so a recycled holder always shows its current item.
 */
private fun bindItem(viewHolder: AdapterDelegateViewBindingViewHolder<*, *>) {
    viewHolder.bind {
        (viewHolder.binding as WithdrawalRequestItemBinding).item =
            (viewHolder.item as WithdrawalRequestItemModel)
    }

}
