/*
 * Display-data options for trade history, each with a title string resource.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import com.ralmetro.android.R

enum class HistoryTradeDisplayDataFilterOption(val titleResId: Int) {
    TIME(R.string.td0),
    STOP_LOSS(R.string.JR),
    TAKE_PROFIT(R.string.PR),
}
