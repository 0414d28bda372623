/*
 * Tests whether a list entry belongs to this view type, judging only by the item's class.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.EconomicCalendarHomeItem

private class EconomicCalendarHomeItemIsForViewType
    : (Any?, MutableList<Any>, Int) -> Boolean {

    // The items list and position are ignored; a null item yields false.
    override fun invoke(
        item: Any?,
        items: MutableList<Any>,
        position: Int
    ): Boolean = item is EconomicCalendarHomeItem
}
