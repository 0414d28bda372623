/*
 * Delegate match test that is true only for a CryptoLearningCenterHomeItem entry, ignoring the
 * list and position.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.CryptoLearningCenterHomeItem

class LearningCenterHomeItemMatcher : (Any?, MutableList<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: MutableList<Any>, position: Int): Boolean =
        item is CryptoLearningCenterHomeItem
}
