/*
 * One order drawn on the chart: its id, quantity text, Long price and direction flag.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.model

data class ChartOrderItem(val orderId: String,
                          val quantity: String,
                          val price: Long,
                          val direction: Boolean)
