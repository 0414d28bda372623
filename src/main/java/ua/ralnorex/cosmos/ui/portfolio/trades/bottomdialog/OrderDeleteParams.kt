/*
 * Serializable so OrderDeleteAction can store it in a Bundle with putSerializable.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import java.io.Serializable

data class OrderDeleteParams(
    val symbol: String, val source: String, val notifyClosing: Boolean = true
) : Serializable
