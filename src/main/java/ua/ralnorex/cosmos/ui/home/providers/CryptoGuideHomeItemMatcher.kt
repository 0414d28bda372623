/*
 * Function object that accepts a list entry only when it is a CryptoGuideHomeItem, ignoring the
 * list and index.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.CryptoGuideHomeItem

class CryptoGuideHomeItemMatcher : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, index: Int) =
        item is CryptoGuideHomeItem
}
