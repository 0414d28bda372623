/*
 * One categories-list row: id for diffing, name sent on tap, localizedName displayed.
 */
package ua.gartevan.cosmos.ui.categories.adapter

import ua.ralnorex.cosmos.core.type.LazyString

data class CategoryItem(val id: Long, val name: String, val localizedName: LazyString<*>)
