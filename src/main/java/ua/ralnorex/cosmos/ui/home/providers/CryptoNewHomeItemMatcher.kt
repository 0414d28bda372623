/*
 * Delegate match test that is true only for a CryptoNewHomeItem entry, ignoring the list and
 * position.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.CryptoNewHomeItem

class CryptoNewHomeItemMatcher : (Any?, MutableList<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: MutableList<Any>, position: Int): Boolean =
        item is CryptoNewHomeItem
}
