/*
 * Builds RecyclerView adapter delegates for a paged history list of PagedListItem: fund entries,
 * date head rows, withdrawal requests and an empty-state section. Each delegate uses the
 * view-binding DSL from AdapterDelegates. It claims items by a runtime type check and inflates its
 * own layout into the parent without attaching it. On each bind it copies model fields into the
 * views. Fund and withdrawal rows color their status text from a color resource and pass row
 * clicks to the item's own onClick. Payloads are ignored, so every bind redraws the whole row.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemHistoryFundBinding
import com.ralmetro.android.databinding.ItemHistoryFundHeadBinding
import com.ralmetro.android.databinding.ItemHistoryWithdrawalBinding
import com.ralmetro.android.databinding.SectionFilterResultsEmptyBinding

import ua.ralnorex.cosmos.ui.insights.emptystate.bindEmptyResults
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryFundHeadModel
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryFundModel
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestModel

/**
 * The public getters only expose the private builders, so callers can register these delegates
 * with an adapter without reaching the binding code.
 */
fun getFundDelegate(): AdapterDelegate<List<PagedListItem>> = getItemDelegate()

fun getHeadDelegate(): AdapterDelegate<List<PagedListItem>> = getItemHeadDelegate()

fun getWithdrawalDelegate(): AdapterDelegate<List<PagedListItem>> = getItemWithdrawalDelegate()

/**
 * The arguments are the binding factory, the matcher that claims only EmptyState items, the
 * inflater taken from the parent's context, and the setup block run once per created holder.
 */
fun getEmptyStateDelegate(): AdapterDelegate<List<PagedListItem>> =
    adapterDelegateViewBinding<PagedListItem.EmptyState, PagedListItem, SectionFilterResultsEmptyBinding>(
        ::inflateEmptyBinding,
        { item, _, _ -> item is PagedListItem.EmptyState },
        { LayoutInflater.from(it.context) },
        ::bindEmptyHolder
    )

/**
 * Passing false leaves attaching to the RecyclerView, while the parent still supplies layout
 * params for the root view.
 */
private fun inflateEmptyBinding(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
): SectionFilterResultsEmptyBinding = SectionFilterResultsEmptyBinding.inflate(inflater, viewGroup, false)

private fun bindEmptyHolder(
    holder: AdapterDelegateViewBindingViewHolder<PagedListItem.EmptyState, SectionFilterResultsEmptyBinding>
) {
    // holder.bind registers a block that runs on every bind, so holder.item always refers to the
    // item being shown at that moment.
    holder.bind { bindEmptyItem(holder, it) }
}

private fun bindEmptyItem(
    holder: AdapterDelegateViewBindingViewHolder<PagedListItem.EmptyState, SectionFilterResultsEmptyBinding>,
    @Suppress("UNUSED_PARAMETER") payloads: List<Any>
) = with(holder.binding) {
    bindEmptyResults(holder.item.model)
    // These subtitle settings run after bindEmptyResults, so any size or font set there is
    // overridden with 14sp and the subtitle font.
    subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    subtitle.typeface = ResourcesCompat.getFont(holder.context, R.font.subtitle_font)
}

private fun getItemDelegate(): AdapterDelegate<List<PagedListItem>> =
    adapterDelegateViewBinding<HistoryFundModel, PagedListItem, ItemHistoryFundBinding>(
        ::inflateFundBinding,
        { item, _, _ -> item is HistoryFundModel },
        { LayoutInflater.from(it.context) },
        ::bindFundHolder
    )

private fun inflateFundBinding(
    inflator: LayoutInflater,
    parent: ViewGroup
): ItemHistoryFundBinding = ItemHistoryFundBinding.inflate(inflator, parent, false)

private fun bindFundHolder(
    holder: AdapterDelegateViewBindingViewHolder<HistoryFundModel, ItemHistoryFundBinding>
) {
    holder.bind { bindFundItem(holder, it) }
}

private fun bindFundItem(
    holder: AdapterDelegateViewBindingViewHolder<HistoryFundModel, ItemHistoryFundBinding>,
    @Suppress("UNUSED_PARAMETER") payloads: List<Any>
) = with(holder) {
    binding.subtitleText.text = item.status
    binding.titleText.text = item.account
    binding.labelText.text = item.title
    binding.valueText.text = item.amount
    // statusColor must be a color resource id, because it is resolved through ContextCompat
    // against the holder's context rather than used as an ARGB value.
    binding.subtitleText.setTextColor(ContextCompat.getColor(context, item.statusColor))
    // The listener is replaced on each bind. It reads holder.item only when clicked, so a recycled
    // holder calls the onClick of the item it currently shows.
    binding.root.setOnClickListener { onFundClick(holder) }
    Unit
}

private fun onFundClick(holder: AdapterDelegateViewBindingViewHolder<HistoryFundModel, ItemHistoryFundBinding>) {
    holder.item.onClick.invoke()
}

private fun getItemHeadDelegate(): AdapterDelegate<List<PagedListItem>> =
    adapterDelegateViewBinding<HistoryFundHeadModel, PagedListItem, ItemHistoryFundHeadBinding>(
        ::inflateHeadBinding,
        { item, _, _ -> item is HistoryFundHeadModel },
        { LayoutInflater.from(it.context) },
        ::bindHeadHolder
    )

private fun inflateHeadBinding(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
): ItemHistoryFundHeadBinding = ItemHistoryFundHeadBinding.inflate(inflater, viewGroup, false)

private fun bindHeadHolder(
    holder: AdapterDelegateViewBindingViewHolder<HistoryFundHeadModel, ItemHistoryFundHeadBinding>
) {
    holder.bind { bindHeadItem(holder, it) }
}

private fun bindHeadItem(
    holder: AdapterDelegateViewBindingViewHolder<HistoryFundHeadModel, ItemHistoryFundHeadBinding>,
    @Suppress("UNUSED_PARAMETER") payloads: List<Any>
) = with(holder.binding) {
    // A head row shows only the item's dateTime text and sets no click listener.
    titleText.text = holder.item.dateTime
}

private fun getItemWithdrawalDelegate(): AdapterDelegate<List<PagedListItem>> =
    adapterDelegateViewBinding<WithdrawalRequestModel, PagedListItem, ItemHistoryWithdrawalBinding>(
        ::inflateWithdrawalBinding,
        { item, _, _ -> item is WithdrawalRequestModel },
        { LayoutInflater.from(it.context) },
        ::bindWithdrawalHolder
    )

private fun inflateWithdrawalBinding(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
): ItemHistoryWithdrawalBinding = ItemHistoryWithdrawalBinding.inflate(inflater, viewGroup, false)

private fun bindWithdrawalHolder(
    holder: AdapterDelegateViewBindingViewHolder<WithdrawalRequestModel, ItemHistoryWithdrawalBinding>
) {
    holder.bind { bindWithdrawalItem(holder, it) }
}

private fun bindWithdrawalItem(
    holder: AdapterDelegateViewBindingViewHolder<WithdrawalRequestModel, ItemHistoryWithdrawalBinding>,
    @Suppress("UNUSED_PARAMETER") payloads: List<Any>
) = with(holder) {
    // This layout names its views differently from the fund row: status goes into valueView,
    // account into titleView and amount into subtitleView.
    binding.valueView.text = item.status
    binding.titleView.text = item.account
    binding.subtitleView.text = item.amount
    binding.valueView.setTextColor(ContextCompat.getColor(context, item.statusColor))
    binding.root.setOnClickListener { onWithdrawalClick(holder) }
}

private fun onWithdrawalClick(
    holder: AdapterDelegateViewBindingViewHolder<WithdrawalRequestModel, ItemHistoryWithdrawalBinding>
) {
    // Like the fund row, the callback is looked up from holder.item at click time, so it follows
    // whichever withdrawal request the holder is bound to.
    holder.item.onClick.invoke()
}
