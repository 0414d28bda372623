/*
 * Wraps an upstream flow of symbol lists. Each collector then receives every list after it has
 * passed through provider.resolveSymbols.
 */
package ua.ralnorex.cosmos.ui.home.providers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FavoriteTabsMapFlow(
    private val flow: Flow<List<String>>,
    private val provider: CategoryTabsHomeItemProvider,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // The upstream flow is collected again for every call, wrapped in a fresh
        // FavoriteTabsMapCollector.
        flow.collect(FavoriteTabsMapCollector(collector, provider))
    }
}
