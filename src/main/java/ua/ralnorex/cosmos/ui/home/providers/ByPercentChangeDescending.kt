/*
 * Orders items by percent change from highest to lowest by swapping the arguments to
 * compareValues, so +4 precedes 0, which precedes -2.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.BiggestInstrumentItem

class ByPercentChangeDescending : Comparator<BiggestInstrumentItem> {
    override fun compare(
        first: BiggestInstrumentItem,
        second: BiggestInstrumentItem,
    ) =
        compareValues(second.percentChange, first.percentChange)
}
