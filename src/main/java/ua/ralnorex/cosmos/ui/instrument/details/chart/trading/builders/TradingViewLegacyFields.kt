/*
 * Maps legacy TradingView candle and price-line colour keys to colour resources; applyThemeColors
 * uses it to recolour keys by name anywhere in the chart JSON.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.trading.builders

import androidx.annotation.ColorRes
import com.ralmetro.android.R

enum class TradingViewLegacyFields(val id: String, @ColorRes val color: Int) {
    /**
     * All "up" fields share one colour resource and all "down" fields share another.
     */
    PRICE_LINE_COLOR("priceLineColor", R.color.a),
    UP_COLOR("upColor", R.color.a),
    BORDER_UP_COLOR("borderUpColor", R.color.a),
    WICK_UP_COLOR("wickUpColor", R.color.a),
    DOWN_COLOR("downColor", R.color.g2),
    BORDER_DOWN_COLOR("borderDownColor", R.color.g2),
    WICK_DOWN_COLOR("wickDownColor", R.color.g2);

    companion object {
        /**
         * Builds a new list from the enum values on every access.
         */
        val all: List<TradingViewLegacyFields>
            get() = values().toList()
    }
}
