/*
 * The same four fields as TradeChangeValue: net and percent change text with their Int colours.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.model

data class TradeSectionValues(var netChangeValueTxt: String,
                              var netChangeValueColor: Int,
                              var percentChangeValueTxt: String,
                              var percentChangeValueColor: Int)
