package ua.ralnorex.cosmos.ui.home.providers

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import ua.gartevan.cosmos.utils.logDebug

/**
 * Inserts the given symbols into favorites and logs how long the insert
 * took, measured from the click.
 */
internal suspend fun CoroutineScope.logFavoritesInsert(
    clickedAt: Long,
    provider: CategoryTabsHomeItemProvider,
    symbols: List<String>,
) {
    // Both log lines measure from clickedAt, so the gap between them is the insert's own duration;
    // clickedAt must come from SystemClock.elapsedRealtime().
    logDebug(
        this,
        "CategoryTabs addToFavorites insert start elapsed=" +
            "${SystemClock.elapsedRealtime() - clickedAt}ms",
    )
    provider.favoritesDataManager.insertFavorites(symbols)
    logDebug(
        this,
        "CategoryTabs addToFavorites insert end elapsed=" +
            "${SystemClock.elapsedRealtime() - clickedAt}ms",
    )
}
