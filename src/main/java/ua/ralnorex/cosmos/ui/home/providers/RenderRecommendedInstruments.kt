/*
 * Renders recommended instruments only when invokeHasNoFavorites is true, a check made on every
 * debounced update, so updates are skipped whenever it returns false.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import ua.ralnorex.cosmos.core.action.navigation.NavAction

internal fun CategoryTabsHomeItemProvider.renderRecommendedInstruments(
    recommendedSymbols: List<String>,
    instruments: List<TradingInstrumentItemTO>,
    onNavAction: (NavAction) -> Unit
) {
    if (invokeHasNoFavorites()) {
        invokeRenderRecommendedInstruments(
            recommendedSymbols = recommendedSymbols,
            instruments = instruments,
            onNavAction = onNavAction
        )
    }
}
