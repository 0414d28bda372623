/*
 * Holds one instrument's symbol, whole-number percent change, icon URL and click action.
 */
package ua.ralnorex.cosmos.ui.home.items

data class BiggestInstrumentItem(
    val symbol: String,
    val percentChange: Int,
    val iconUrl: String,
    val onClick: () -> Unit
)
