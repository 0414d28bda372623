/*
 * Category search navigation action; sortByWeight defaults to false.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class OpenCategorySearch(
    val categoryId: String,
    val categoryName: String,
    val sortByWeight: Boolean = false
) : NavAction()
