/*
 * One category tab: title, instrument symbols, category path and a filter flag.
 */
package ua.gartevan.cosmos.ui.categories.tabs

import ua.ralnorex.cosmos.core.type.LazyString

data class CategoryTabItem(
    val title: LazyString<*>,
    val instrumentSymbols: List<String>,
    val categoryPath: String,
    val filterEnabled: Boolean
)
