/*
 * Enumerates the closing order types of a history trade. Each type carries the string resource
 * used for its label, and STOP_LOSS and FGSL show the same label.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade.base

import com.ralmetro.android.R

enum class HistoryTradeClosingOrderType(val stringResId: Int) {
    UNDEFINED(-1),
    MARKET(R.string.Az),
    STOP_LOSS(R.string.Bz),
    FGSL(R.string.Bz),
    TAKE_PROFIT(R.string.Cz),
    LIQUIDATION_CHILD(R.string.zz),
    FILL_AT_PRICE(R.string.yz)
}
