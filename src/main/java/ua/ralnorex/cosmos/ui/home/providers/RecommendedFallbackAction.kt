/*
 * Renders recommended items from storage through the provider, but only when the provider reports
 * no favorites; otherwise it does nothing.
 */
package ua.ralnorex.cosmos.ui.home.providers

import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.core.action.navigation.NavAction

internal class RecommendedFallbackAction(
    private val provider: CategoryTabsHomeItemProvider,
    private val onNavAction: (NavAction) -> Unit,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (provider.hasNoFavorites) {
            provider.renderRecommendedFromStorage(onNavAction)
        }
    }
}
