/*
 * Builds a delegation-based RecyclerView adapter for paged lists that always handles four shared
 * item kinds: loading indicator, empty state, placeholder and date header. It also accepts
 * screen-specific delegates on top of these. Item changes are diffed with
 * PagedListItem.diffCallback through the AsyncListDiffer base class. Each shared kind is wired by
 * a factory that inflates its view binding, matches items by type and binds them through a holder
 * extension.
 */
package ua.ralnorex.cosmos.ui.pagedlist

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.AnalysisLoadingIndicatorBinding
import com.ralmetro.android.databinding.HistoryOrderDateHeaderBinding
import com.ralmetro.android.databinding.PagedListItemPlaceholderBinding
import com.ralmetro.android.databinding.SectionFilterResultsEmptyBinding
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.ui.insights.emptystate.bindEmptyResults
import ua.ralnorex.cosmos.ui.pagedlist.items.DateHeader

/**
 * The four shared delegates go to the base constructor, so they are registered before any delegate
 * passed here.
 */
open class PagedListAdapter(vararg delegates: AdapterDelegate<List<PagedListItem>>) : AsyncListDifferDelegationAdapter<PagedListItem>(
    PagedListItem.diffCallback,
    loadingIndicatorDelegate(),
    emptyStateDelegate(),
    placeholderDelegate(),
    dateHeaderDelegate()
) {

    /**
     * Adds the caller's delegates in argument order, after the shared ones.
     */
    init {
        delegates.forEach { delegatesManager.addDelegate(it) }
    }
}

val localizationManager: LocalizationManager by KoinJavaComponent.inject<LocalizationManager>(LocalizationManager::class.java)

/**
 * Matches only Placeholder items; the actual content comes from the item's own layout at bind
 * time.
 */
fun placeholderDelegate(): AdapterDelegate<List<PagedListItem>> = adapterDelegateViewBinding<PagedListItem.Placeholder, PagedListItem, PagedListItemPlaceholderBinding>(
    { source, parent -> PagedListItemPlaceholderBinding.inflate(source, parent, false) },
    { item, _, _ -> item is PagedListItem.Placeholder },
    { parent -> LayoutInflater.from(parent.context) },
    { bindPlaceholder() }
)

fun dateHeaderDelegate(): AdapterDelegate<List<PagedListItem>> = adapterDelegateViewBinding<DateHeader, PagedListItem, HistoryOrderDateHeaderBinding>(
    { inflater, parent -> HistoryOrderDateHeaderBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is DateHeader },
    { parent -> LayoutInflater.from(parent.context) },
    { bindDateHeader() }
)

fun emptyStateDelegate(): AdapterDelegate<List<PagedListItem>> = adapterDelegateViewBinding<PagedListItem.EmptyState, PagedListItem, SectionFilterResultsEmptyBinding>(
    { inflater, parent -> SectionFilterResultsEmptyBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is PagedListItem.EmptyState },
    { parent -> LayoutInflater.from(parent.context) },
    { bindEmptyState() }
)

/**
 * Binds nothing, so the indicator shows its layout unchanged.
 */
fun loadingIndicatorDelegate(): AdapterDelegate<List<PagedListItem>> = adapterDelegateViewBinding<PagedListItem.LoadingIndicator, PagedListItem, AnalysisLoadingIndicatorBinding>(
    { inflater, parent -> AnalysisLoadingIndicatorBinding.inflate(inflater, parent, false) },
    { item, _, _ -> item is PagedListItem.LoadingIndicator },
    { parent -> LayoutInflater.from(parent.context) },
    { }
)

// Replaces the placeholder container's content with the item's layout
private fun AdapterDelegateViewBindingViewHolder<PagedListItem.Placeholder, PagedListItemPlaceholderBinding>.bindPlaceholder() {
    // Runs on every bind, so a recycled holder first drops the previous item's view before
    // inflating the new one; without removeAllViews, layouts would pile up in the container.
    bind {
        binding.root?.let { root ->
            root.removeAllViews()
            // The layout is inflated with no parent, so its root layout attributes are not
            // applied; full width and wrapped height are set here instead.
            root.addView(
                LayoutInflater.from(context).inflate(item.layoutResId, null),
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
    }
}

private fun AdapterDelegateViewBindingViewHolder<DateHeader, HistoryOrderDateHeaderBinding>.bindDateHeader() {
    bind {
        // Hands the whole DateHeader to the data-binding layout, which reads its fields itself.
        binding.setDateHeader(item)
    }
}

private fun AdapterDelegateViewBindingViewHolder<PagedListItem.EmptyState, SectionFilterResultsEmptyBinding>.bindEmptyState() {
    bind {
        // Passes the item's model to the shared empty-results binder for rendering.
        binding.bindEmptyResults(item.model)
    }
}
