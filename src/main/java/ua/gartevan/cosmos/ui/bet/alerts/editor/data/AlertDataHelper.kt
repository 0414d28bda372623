/*
 * Formatting rules for alert values, both computed from a sell-price text.
 */
package ua.gartevan.cosmos.ui.bet.alerts.editor.data

interface AlertDataHelper {

    fun getFormatPattern(sellText: String): String

    fun getDecimalPlaces(sellText: String): Int
}
