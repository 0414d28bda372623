package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests

import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestItemModel

/**
 * Ten placeholder rows are shown before data arrives. requestsItemCount does not count them.
 */
internal fun getInitialState(): List<PagedListItem> =
    ArrayList<PagedListItem>(10).apply {
        repeat(10) {
            add(PagedListItem.Placeholder(R.layout.item_withdrawal_request_placeholder))
        }
    }

internal val List<PagedListItem>.requestsItemCount: Int
    get() = count {
        it is WithdrawalRequestItemModel
    }
