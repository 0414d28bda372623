/*
 * Paged-list entry holding only a date-time string, which has a default so no arguments are
 * needed.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

data class HistoryFundHeadModel(
    val dateTime: String = ""
) : PagedListItem()
