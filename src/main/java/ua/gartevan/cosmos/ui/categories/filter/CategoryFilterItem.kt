/*
 * An expandable filter group that builds its child rows from the childCategories map. Every child
 * copies the group's selectedChildPath and takes the map key as its path and the value as its
 * title.
 */
package ua.gartevan.cosmos.ui.categories.filter

import ua.ralnorex.cosmos.core.type.LazyString
import ua.gartevan.cosmos.utils.ui.ExpandableRecyclerViewAdapter

data class CategoryFilterItem(
    val id: Long,
    val childCategoryPath: String,
    val selectedChildPath: String,
    val selectedChildTitle: LazyString<*>,
    val childCategories: Map<String, LazyString<*>>
) : ExpandableRecyclerViewAdapter.ExpandableGroup<CategoryFilterChildItem>() {

    /**
     * A fresh list is built on every call, so callers never share one instance.
     */
    override fun getChildItems(): List<CategoryFilterChildItem> {
        return createChildItems()
    }

    // Each child's id is taken from the hash of its map entry.
    private fun createChildItems(): List<CategoryFilterChildItem> {
        // Children follow the map's iteration order.
        var result = ArrayList<CategoryFilterChildItem>(childCategories.size)
        for (childCategory in childCategories) {
            // Under the Map.Entry contract, the entry hash is the key's hash XOR the value's hash,
            // widened here to Long.
            result.add(CategoryFilterChildItem(childCategory.hashCode().toLong(), selectedChildPath, childCategory.key, childCategory.value))
        }

        return ArrayList(result)
    }

}
