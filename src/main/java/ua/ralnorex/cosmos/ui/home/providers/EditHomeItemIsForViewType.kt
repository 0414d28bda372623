/*
 * Tests whether a list entry is an EditHomeItem, ignoring the list and position.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.EditHomeItem

private class EditHomeItemIsForViewType
    : (Any?, MutableList<Any>, Int) -> Boolean {

    override fun invoke(
        item: Any?,
        items: MutableList<Any>,
        position: Int
    ): Boolean = item is EditHomeItem
}
