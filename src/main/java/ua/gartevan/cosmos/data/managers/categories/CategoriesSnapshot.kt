/*
 * Bundles an account code with its path-keyed category tree, the lookup indexes and the
 * fingerprint derived from that tree.
 */
package ua.gartevan.cosmos.data.managers.categories

import ua.gartevan.cosmos.ui.categories.CategoryTreeItem

data class CategoriesSnapshot(
    val accountCode: String,
    val treeMap: LinkedHashMap<String, CategoryTreeItem>,
    val indexes: CategoriesIndexes,
    val fingerprint: CategoriesFingerprint,
)
