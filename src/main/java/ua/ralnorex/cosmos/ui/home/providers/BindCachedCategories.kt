/*
 * Shows cached categories by binding them into the provider's category pages, then clears the
 * loading flag.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.home.categorytabs.CategoryTabsCategoryResponse

private fun bindCachedCategories(
    provider: CategoryTabsHomeItemProvider,
    cachedCategories: List<CategoryTabsCategoryResponse>,
    onNavAction: (NavAction) -> Unit,
) {
    provider.bindCategoryPages(cachedCategories, onNavAction = onNavAction)
    // Cleared only after binding; postValue lets this run from a background coroutine.
    provider.isLoading.postValue(false)
}
