/*
 * Hands favorite symbols and their instruments straight to the favorites renderer; the observer
 * calls it on the main dispatcher for each debounced update.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import ua.ralnorex.cosmos.core.action.navigation.NavAction

internal fun CategoryTabsHomeItemProvider.renderFavoriteInstruments(
    symbols: List<String>,
    instruments: List<TradingInstrumentItemTO>,
    onNavAction: (NavAction) -> Unit
) {
    invokeRenderFavorites(symbols, instruments, onNavAction)
}
