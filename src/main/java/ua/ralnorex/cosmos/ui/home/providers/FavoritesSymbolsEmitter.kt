/*
 * Emits the provider's current favorites once per collection, as a single list.
 */
package ua.ralnorex.cosmos.ui.home.providers

import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesSymbolsEmitter(
    private val provider: CategoryTabsHomeItemProvider,
) {
    suspend fun invoke(collector: FlowCollector<List<String>>) {
        collector.emit(provider.favoritesDataManager.getFavorites())
    }
}
