/*
 * Defines two view-binding adapter delegates, one for each row kind, and exposes them with the
 * generic AdapterDelegate type that the list adapter expects. Each delegate claims a row by
 * checking its subtype and inflates its own layout without attaching it to the parent. The
 * delegates are top-level values, so every adapter instance shares them.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.details

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.ItemHistoryTradeDetailsHeaderBinding
import com.ralmetro.android.databinding.ItemHistoryTradeDetailsSingleLineBinding

private val headerDelegate = adapterDelegateViewBinding<HistoryDetailsRowModel.Header, HistoryDetailsRowModel,
        ItemHistoryTradeDetailsHeaderBinding>(
        { layoutInflater, parent -> ItemHistoryTradeDetailsHeaderBinding.inflate(layoutInflater, parent, false) },
        { item, _, _ -> item is HistoryDetailsRowModel.Header }) {
    bind { binding.header = item }
}

private val singleLineDelegate = adapterDelegateViewBinding<HistoryDetailsRowModel.SingleLine, HistoryDetailsRowModel,
        ItemHistoryTradeDetailsSingleLineBinding>(
        { layoutInflater, parent -> ItemHistoryTradeDetailsSingleLineBinding.inflate(layoutInflater, parent, false) },
        { item, _, _ -> item is HistoryDetailsRowModel.SingleLine }) {
    bind {
        binding.line = item
        // The info icon value becomes the view tag, so the fragment can later find this icon with
        // findViewWithTag when it shows a tooltip.
        binding.iconView.tag = item.infoIcon
    }
}

fun getHeaderDelegate(): AdapterDelegate<List<HistoryDetailsRowModel>> = headerDelegate

fun getSingleLineDelegate(): AdapterDelegate<List<HistoryDetailsRowModel>> = singleLineDelegate
