/*
 * Current bid quote for the chart, with its object version and net change.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.model

data class ChartCurrentPrice(var chartQuoteBid: Long, var objectVersion: Int, val netChange: Int)
