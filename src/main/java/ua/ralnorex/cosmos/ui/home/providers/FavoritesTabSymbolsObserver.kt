/*
 * Turns one emission of favorite symbols into UI work: it settles the symbol list, renders
 * favorites or recommended instruments on the main dispatcher, and keeps collecting a debounced
 * instrument subscription for whichever list applies. The initialLoad flag is shared provider
 * state, cleared once symbols arrive or after the one delayed lookup, so only a first empty
 * emission triggers that lookup. Each collect suspends until its flow ends, so the function
 * returns only then.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

/**
 * Handles one emission of favorite symbols: shows the favorites page and subscribes to its
 * instruments, or falls back to the recommended instruments when there are no favorites.
 */
internal suspend fun CategoryTabsHomeItemProvider.handleFavoritesTabSymbols(
    scope: CoroutineScope,
    rawSymbols: List<String>,
    onNavAction: (NavAction) -> Unit
) {
    // Example: an empty list with initialLoad true waits 300 ms and reads favorites from the data
    // manager, treating null as empty, while a later empty list is used as is.
    val symbols =
        if (rawSymbols.isEmpty() && initialLoad) {
            // Empty list on the initial load: wait briefly, then resolve the symbols from the favorites data manager
            delay(300)
            initialLoad = false
            invokeResolveSymbols(favoritesDataManager.getFavoriteSymbols().orEmpty())
        } else {
            if (rawSymbols.isNotEmpty()) {
                initialLoad = false
            }
            rawSymbols
        }
    logDebug(scope, "CategoryTabs favorites tab symbols=${symbols.size}")
    if (symbols.isNotEmpty()) {
        withContext(Dispatchers.Main) {
            applyFavoriteSymbols(symbols = symbols, onNavAction = onNavAction)
        }
        // Updates are debounced by 500 ms, so rendering runs only after a pause, and the favorites
        // and recommended subscriptions pass different suffix strings.
        instrumentsRepository
            .d(
                InstrumentsSubscriptionParams(
                    TradingInstrumentsTypeEnum.CUSTOM,
                    symbols,
                    null,
                    null,
                    "_suffix_home_rankings_category_tabs_favorites"
                )
            ).debounce(500L)
            .collect { instruments ->
                withContext(Dispatchers.Main) { renderFavoriteInstruments(symbols, instruments, onNavAction) }
            }
        // Returning here keeps the recommended fallback from running after favorites were shown.
        return
    }
    withContext(Dispatchers.Main) {
        renderEmptyRecommendedOnStart(onNavAction)
    }
    // At most six recommended symbols are subscribed.
    val recommendedSymbols = invokeFetchRecommendedSymbols().take(6)
    if (recommendedSymbols.isNotEmpty()) {
        instrumentsRepository
            .d(
                InstrumentsSubscriptionParams(
                    TradingInstrumentsTypeEnum.CUSTOM,
                    recommendedSymbols,
                    null,
                    null,
                    "_suffix_home_rankings_category_tabs_recommended"
                )
            ).debounce(500L)
            .collect { recommendedInstruments ->
                withContext(Dispatchers.Main) {
                    renderRecommendedInstruments(
                        recommendedSymbols = recommendedSymbols,
                        instruments = recommendedInstruments,
                        onNavAction = onNavAction
                    )
                }
            }
    } else {
        withContext(Dispatchers.Main) {
            renderEmptyRecommended(onNavAction)
        }
    }
}
