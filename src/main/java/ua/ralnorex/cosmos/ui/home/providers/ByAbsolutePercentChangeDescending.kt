/*
 * Orders items by the size of their percent change, largest first, whatever the sign: -5 sorts
 * before +3, and -2 and +2 compare equal.
 */
package ua.ralnorex.cosmos.ui.home.providers

import kotlin.math.abs

import ua.ralnorex.cosmos.ui.home.items.BiggestInstrumentItem

class ByAbsolutePercentChangeDescending : Comparator<BiggestInstrumentItem> {
    override fun compare(
        first: BiggestInstrumentItem,
        second: BiggestInstrumentItem,
    ) =
        compareValues(abs(second.percentChange), abs(first.percentChange))
}
