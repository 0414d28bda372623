/*
 * Navigation action for a category detail page type; only the source reaches NavAction, and
 * initialIndex defaults to 0.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.home.details.CategoryDetailPageType

data class OpenCategoryDetails(
    val pageType: CategoryDetailPageType,
    val initialIndex: Int = 0,
    val source: NavSource = NavSource.DIRECT
) : NavAction(navSource = source)
