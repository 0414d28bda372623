/*
 * Maps API chart aggregation periods to short event labels. MONTH uses a capital "1M" so it stays
 * distinct from minute labels like "5m".
 */
package ua.ralnorex.cosmos.utils.events.enums

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum

enum class ChartPeriod(val periodName: String, val value: ChartAggregationPeriodEnum?) {
    MIN5("5m", ChartAggregationPeriodEnum.MIN5),
    HOUR1("1h", ChartAggregationPeriodEnum.HOUR1),
    HOUR4("4h", ChartAggregationPeriodEnum.HOUR4),
    DAY("1d", ChartAggregationPeriodEnum.DAY),
    WEEK("1w", ChartAggregationPeriodEnum.WEEK),
    MONTH("1M", ChartAggregationPeriodEnum.MONTH),
    EMPTY("", null);

    companion object {
        /**
         * A linear scan finds the matching constant, for example DAY gives "1d". A null input
         * matches EMPTY, and an unlisted period falls back to EMPTY, so both give "".
         */
        fun chartPeriodNameOf(value: ChartAggregationPeriodEnum?) =
            values().firstOrNull { it.value == value }?.periodName ?: EMPTY.periodName
    }
}
