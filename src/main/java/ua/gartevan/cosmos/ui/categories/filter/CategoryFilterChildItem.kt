/*
 * A child option in a filter group, carrying the group's selected path beside its own.
 */
package ua.gartevan.cosmos.ui.categories.filter

import ua.ralnorex.cosmos.core.type.LazyString

data class CategoryFilterChildItem(val id: Long, val selectedChildPath: String, val childCategoryPath: String, val childCategoryTitle: LazyString<*>)
