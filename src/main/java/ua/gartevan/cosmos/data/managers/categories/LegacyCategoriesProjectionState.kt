/*
 * Output of LegacyCategoriesProjection: copied tree map, completeness flag and fresh snapshot.
 */
package ua.gartevan.cosmos.data.managers.categories

import ua.gartevan.cosmos.ui.categories.CategoryTreeItem

data class LegacyCategoriesProjectionState(
    val categoryTreeMap: LinkedHashMap<String, CategoryTreeItem>,
    val isComplete: Boolean,
    val snapshot: CategoriesSnapshot?
)
