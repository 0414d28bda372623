/*
 * Holds flat lookup maps from category names, paths and instrument symbols to category paths,
 * parent paths, names and tags; top-level paths map to an empty parent.
 */
package ua.gartevan.cosmos.data.managers.categories

data class CategoriesIndexes(
    val categoryNameToPathMap: Map<String, String>,
    val categoryPathToParentMap: Map<String, String>,
    val symbolToCategoryNameMap: Map<String, String>,
    val symbolToCategoryPathMap: Map<String, String>,
    val symbolToTagMap: Map<String, String?>,
)
