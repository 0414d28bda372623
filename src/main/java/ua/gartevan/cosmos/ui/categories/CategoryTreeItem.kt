/*
 * Immutable node in a category tree, holding its path, name key, instruments and child nodes keyed
 * by string.
 */
package ua.gartevan.cosmos.ui.categories

import com.fenvetro.mobtr.api.ListTO

data class CategoryTreeItem(
    val category: String = "",
    val path: String = "",
    val localizedNameKey: String = "",
    val empty: Boolean = true,
    val instruments: ListTO = ListTO.EMPTY,
    val treeNodeMap: java.util.LinkedHashMap<String, CategoryTreeItem> = LinkedHashMap()
) {
    companion object {
        private val EMPTY = CategoryTreeItem()
    }
}
