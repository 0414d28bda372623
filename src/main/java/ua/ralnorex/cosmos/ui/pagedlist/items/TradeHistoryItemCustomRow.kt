package ua.ralnorex.cosmos.ui.pagedlist.items

/**
 * One label and value row of a custom trade history item.
 */
data class TradeHistoryItemCustomRow(
    val label: String,
    val value: TradeHistoryItemCustomValue,
)
