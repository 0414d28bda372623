/*
 * Clears the recommended section to empty lists when invokeHasNoFavorites is true; the observer
 * calls it before fetching recommended symbols.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.core.action.navigation.NavAction

internal fun CategoryTabsHomeItemProvider.renderEmptyRecommendedOnStart(onNavAction: (NavAction) -> Unit) {
    if (invokeHasNoFavorites()) {
        invokeRenderRecommendedInstruments(
            recommendedSymbols = emptyList(),
            instruments = emptyList(),
            onNavAction = onNavAction
        )
    }
}
