/*
 * Holds a current price with its daily low and high as plain integers.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.type

data class DailyPrice(val currentPrice: Int, val dailyLowPrice: Int, val dailyHighPrice: Int)
