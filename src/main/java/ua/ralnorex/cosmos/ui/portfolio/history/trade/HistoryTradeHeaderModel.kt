/*
 * Holds the trade history header: result texts, profit or loss, and a data click handler, with
 * content-based array equality.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import ua.ralnorex.cosmos.ui.pagedlist.items.ColoredTextModel

data class HistoryTradeHeaderModel(
    val resultsText: Array<String>,
    val profitLoss: ColoredTextModel,
    val onDataClick: () -> Unit,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HistoryTradeHeaderModel

        // Arrays compare by content; the click lambda compares by reference, so a new lambda makes
        // models unequal.
        return resultsText.contentEquals(other.resultsText) &&
            profitLoss == other.profitLoss &&
            onDataClick == other.onDataClick
    }

    // Only the results text takes part in the hash
    override fun hashCode(): Int = resultsText.contentHashCode()
}
