/*
 * Renders an empty recommended list only when invokeHasNoFavorites is true; the observer calls it
 * when no recommended symbols come back.
 */
package ua.ralnorex.cosmos.ui.home.providers

import ua.ralnorex.cosmos.core.action.navigation.NavAction

internal fun CategoryTabsHomeItemProvider.renderEmptyRecommended(onNavAction: (NavAction) -> Unit) {
    if (invokeHasNoFavorites()) {
        invokeRenderRecommendedInstruments(
            recommendedSymbols = emptyList(),
            instruments = emptyList(),
            onNavAction = onNavAction
        )
    }
}
