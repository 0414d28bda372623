/*
 * Finishes one category-tab load: logs the category and instrument counts, hands both to the
 * provider for binding, then clears the provider's loading flag.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.gartevan.cosmos.utils.logDebug

internal class CategoriesBindingAction(
    private val context: CategoryTabsFetchContext,
    private val instruments: List<TradingInstrumentItemTO>,
    private val provider: CategoryTabsHomeItemProvider,
    private val onNavAction: (NavAction) -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope) {
        logDebug(scope, "CategoryTabsHomeItemProvider collect main categories=${context.categories.size} instruments=${instruments.size} favoritesHandledByDedicatedFlow=true")
        provider.bindFetchedCategories(context, instruments, onNavAction)
        // The flag is cleared only after binding returns, so the loading state lasts until the
        // fetched tabs are bound.
        provider.isLoading.value = false
    }
}
