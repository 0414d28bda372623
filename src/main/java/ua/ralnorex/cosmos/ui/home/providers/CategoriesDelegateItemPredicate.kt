/*
 * Matches an item only when it is a CategoriesHomeItem; list and position are ignored.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.items.CategoriesHomeItem

internal class CategoriesDelegateItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, list: List<Any>, position: Int): Boolean {
        return item is CategoriesHomeItem
    }
}
