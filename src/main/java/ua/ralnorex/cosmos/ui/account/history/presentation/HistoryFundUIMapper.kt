/*
 * Attaches click handlers to freshly loaded paged rows. Every HistoryFundModel and
 * WithdrawalRequestModel in newItems gets an onClick that passes the row itself to the supplied
 * callback. Other item kinds and currentItems are left untouched, and the same list is returned,
 * changed in place.
 */
package ua.ralnorex.cosmos.ui.account.history.presentation

import ua.ralnorex.cosmos.ui.pagedlist.PagedListItemMapper
import ua.ralnorex.cosmos.ui.pagedlist.items.HistoryFundModel
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.WithdrawalRequestModel

internal class HistoryFundUIMapper : PagedListItemMapper<PagedListItem> {

    override fun map(
        newItems: List<PagedListItem>,
        currentItems: List<PagedListItem>,
        onClick: (id: Any) -> Unit,
    ): List<PagedListItem> {
        newItems.forEach { item ->
            if (item is HistoryFundModel) {
                item.onClick = {
                    onClick.invoke(item)
                }
            }
            if (item is WithdrawalRequestModel) {
                item.onClick = {
                    onClick.invoke(item)
                }
            }
        }
        return newItems
    }
}
