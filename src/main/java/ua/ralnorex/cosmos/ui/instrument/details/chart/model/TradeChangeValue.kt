/*
 * Net change and percent change, each held as display text with an Int colour.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.model

data class TradeChangeValue(var netChangeValueTxt: String,
                            var netChangeValueColor: Int,
                            var percentChangeValueTxt: String,
                            var percentChangeValueColor: Int)
