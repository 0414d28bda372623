/*
 * Orders items by percent change from lowest to highest, so -2 comes before 0 and 0 comes before
 * +4.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.BiggestInstrumentItem

class ByPercentChangeAscending : Comparator<BiggestInstrumentItem> {
    override fun compare(
        first: BiggestInstrumentItem,
        second: BiggestInstrumentItem,
    ) =
        compareValues(first.percentChange, second.percentChange)
}
