/*
 * Pairs each chart aggregation period with a display string resource and a short name. It also
 * resolves an entry from either of those keys. Unmatched lookups resolve to UNDEFINED instead of
 * null.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.trading

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.ralmetro.android.R

enum class TradingPeriodTypes(
    val type: ChartAggregationPeriodEnum?,
    val text: Int,
    val defaultName: String
) {
    MIN1(ChartAggregationPeriodEnum.MIN1, R.string.trading_period_1m, "1m"),
    MIN5(ChartAggregationPeriodEnum.MIN5, R.string.trading_period_5m, "5m"),
    MIN15(ChartAggregationPeriodEnum.MIN15, R.string.trading_period_15m, "15m"),
    MIN30(ChartAggregationPeriodEnum.MIN30, R.string.trading_period_30m, "30m"),
    HOUR1(ChartAggregationPeriodEnum.HOUR1, R.string.trading_period_1h, "1h"),
    HOUR2(ChartAggregationPeriodEnum.HOUR2, R.string.trading_period_2h, "2h"),
    HOUR4(ChartAggregationPeriodEnum.HOUR4, R.string.trading_period_4h, "4h"),
    DAY(ChartAggregationPeriodEnum.DAY, R.string.trading_period_1d, "1d"),
    WEEK(ChartAggregationPeriodEnum.WEEK, R.string.trading_period_1w, "1w"),
    MONTH(ChartAggregationPeriodEnum.MONTH, R.string.trading_period_1mn, "1mn"),
    /**
     * UNDEFINED is the only entry with a null type and a zero resource id.
     */
    UNDEFINED(null, 0, "");

    companion object {

        /**
         * The default is HOUR1, a real period, not UNDEFINED.
         */
        private val defaultTradingPeriod = HOUR1

        fun getDefault() = defaultTradingPeriod

        fun fromDefaultName(defaultName: String?): TradingPeriodTypes {
            // The first match wins in declaration order. For example, "4h" gives HOUR4, while "2d"
            // or null gives UNDEFINED.
            return values().firstOrNull { it.defaultName == defaultName } ?: UNDEFINED
        }

        fun fromType(type: ChartAggregationPeriodEnum?): TradingPeriodTypes {
            // Passing null returns UNDEFINED, because it is the only entry whose type is null.
            return values().firstOrNull { it.type == type } ?: UNDEFINED
        }
    }
}
