/*
 * Records a grid_item_clicked event with click_on and instrument_symbol params, which linkedMapOf
 * keeps in that order.
 */
package ua.ralnorex.cosmos.analytics.events

data class OldGridItemClick(
    val clickOn: String,
    val instrumentSymbol: String,
) : OldDataEvent(
    "grid_item_clicked",
    params = linkedMapOf(
        "click_on" to clickOn,
        "instrument_symbol" to instrumentSymbol
    )
)
