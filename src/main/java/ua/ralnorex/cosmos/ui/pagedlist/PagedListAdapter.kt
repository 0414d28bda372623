package ua.ralnorex.cosmos.ui.pagedlist

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem

/**
 * Loading, empty-state, placeholder and date header delegates are always present; each vararg
 * delegate is handed to delegatesManager in init.
 */
open class PagedListAdapter(vararg delegates: AdapterDelegate<List<PagedListItem>>) : AsyncListDifferDelegationAdapter<PagedListItem>(
    PagedListItem.diffCallback,
    loadingIndicatorDelegate(),
    emptyStateDelegate(),
    placeholderDelegate(),
    dateHeaderDelegate()
) {

    init {
        delegates.forEach { delegatesManager.b(it) }
    }
}
