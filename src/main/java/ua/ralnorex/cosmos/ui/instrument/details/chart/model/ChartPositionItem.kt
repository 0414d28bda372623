/*
 * One position drawn on the chart, with a Long price and pnl. Direction may be null, and the
 * aggregation fields default to false and 0.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.model

data class ChartPositionItem(val positionCode: String,
                             val amount: String,
                             val price: Long,
                             val pnl: Long,
                             val direction: Boolean?,
                             val aggregated: Boolean = false,
                             val aggregationCount: Int = 0)
