/*
 * Serializable settings for the close dialog, put into its argument Bundle.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import java.io.Serializable

data class PositionDeleteParams(
    val source: String,
    val notifyClosing: Boolean = true,
) : Serializable
