/*
 * Force-fetches categories from the server and keeps those with instruments. It then stores their
 * symbols on the provider, publishes the tabs and emits one fetch context for them. A null
 * response is only logged, so nothing is emitted.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.os.SystemClock
import kotlinx.coroutines.flow.FlowCollector
import ua.gartevan.cosmos.utils.logDebug

private suspend fun FlowCollector<CategoryTabsFetchContext>.loadCategoryFetch(
    provider: CategoryTabsHomeItemProvider,
    startedAt: Long,
) {
    val response = provider.categoryTabsDataStorage.fetchCategoriesFromServer(forceUpdate = true)
    if (response == null) {
        logDebug(this, "CategoryTabsHomeItemProvider server categories unavailable")
        return
    }

    // Empty categories get no tab: three categories with one empty yield two tabs and two
    // contexts' worth of categories.
    val categoriesToLoad = response.filter { it.instruments.isNotEmpty() }
    logDebug(
        this,
        "CategoryTabsHomeItemProvider categories size=${categoriesToLoad.size} favoritesHandledByDedicatedFlow=true",
    )
    logDebug(
        this,
        "CategoryTabsHomeItemProvider trigger stage fetch elapsed=" +
            "${SystemClock.elapsedRealtime() - startedAt}ms",
    )
    provider.trackedSymbols = getNewCategorySymbols(categoriesToLoad)

    val hasUnfetched = provider.hasUnfetchedSymbols(true)
    provider.publishTabs(categoriesToLoad, hasUnfetch = hasUnfetched)

    emit(CategoryTabsFetchContext(categoriesToLoad))
}
