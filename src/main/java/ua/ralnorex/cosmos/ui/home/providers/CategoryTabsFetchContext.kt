package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.categorytabs.CategoryTabsCategoryResponse

/**
 * One fetch of the home category tabs: the categories whose instruments are requested, and whether
 * they are the full category list (fetchAll) or the list kept when favorites exist.
 */
data class CategoryTabsFetchContext(
    val categories: List<CategoryTabsCategoryResponse>,
    val fetchAll: Boolean = false,
)
