/*
 * Paged-list entry for one fund history row: display strings, a status color attribute and a click
 * action.
 */
package ua.ralnorex.cosmos.ui.pagedlist.items

import androidx.annotation.AttrRes

data class HistoryFundModel(
    val id: String,
    val type: String,
    val title: String,
    val account: String,
    val amount: String,
    val dateTime: String,
    val status: String,
    @AttrRes val statusColor: Int,
    var onClick: () -> Unit,
) : PagedListItem()
