package ua.ralnorex.cosmos.ui.portfolio

import androidx.annotation.StringRes
import com.ralmetro.android.R

/**
 * The portfolio tabs. A tag is the name of the matching portfolio counter, so counters find their
 * tab by tag.
 */
enum class PortfolioTab(val tag: String, @StringRes val titleStringRes: Int) {
    TRADES("TRADES", R.string.bet_tab_positions),
    ORDERS("ORDERS", R.string.header_order),
    HISTORY("HISTORY", R.string.history_trade_title),
    ALERTS("ALERTS", R.string.alerts_title);

    companion object {
        /**
         * An unknown tag falls back to TRADES, the default tab.
         */
        fun fromTag(tag: String): PortfolioTab = entries.firstOrNull { it.tag == tag } ?: TRADES
    }
}
