/*
 * Marks content ready, then restores cached favorites or else renders them from cache, and posts
 * an empty favorites page while a transition is pending.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.home.items.CategoryTabsPageData

internal fun CategoryTabsHomeItemProvider.applyFavoriteSymbols(
    symbols: List<String>,
    onNavAction: (NavAction) -> Unit
) {
    contentReady.postValue(true)

    val restored = invokeLoadFavoritesFromCache(symbols, onNavAction)
    if (!restored) {
        invokeRenderFavoritesFromCache(symbols)
    }

    // A null transition flag counts as not pending.
    if (transitionPending.value == true) {
        invokePutFavoritesPage(CategoryTabsPageData.VerticalList(emptyList()))
    }
}
