/*
 * Pairs the list of fund-details rows to show with a flag for whether canceling is allowed.
 */
package ua.ralnorex.cosmos.ui.account.history.details

data class HistoryDetailsUiModel(
    val canCancel: Boolean,
    val items: List<HistoryFundDetailsRowModel>
)
