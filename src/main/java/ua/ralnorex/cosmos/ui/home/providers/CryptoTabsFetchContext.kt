package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.ui.home.categorytabs.CategoryTabsCategoryResponse

/**
 * One fetch of the home crypto tabs: the categories whose instruments are requested.
 */
internal data class CryptoTabsFetchContext(
    val categories: List<CategoryTabsCategoryResponse>,
)
