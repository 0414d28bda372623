/*
 * Holds the preformatted instrument name, change, sell rate, buy rate and change icon for the
 * chart header.
 */
package ua.gartevan.cosmos.ui.instrument.details.chart

import androidx.annotation.DrawableRes

data class ChartSimpleInstrumentInfo(
    val instrumentName: String,
    val change: String,
    val sellRate: String,
    val buyRate: String,
    @DrawableRes val changeIconRes: Int
)
