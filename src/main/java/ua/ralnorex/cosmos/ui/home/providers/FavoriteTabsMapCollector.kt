package ua.ralnorex.cosmos.ui.home.providers

import kotlinx.coroutines.flow.FlowCollector

/** Passes each emitted favorites list through the provider's mapping before forwarding it downstream. */
private class FavoriteTabsMapCollector(
    private val collector: FlowCollector<List<String>>,
    private val provider: CategoryTabsHomeItemProvider,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // Each list is resolved through the provider before forwarding, so downstream gets lists
        // in emission order.
        collector.emit(provider.resolveSymbols(value))
    }
}
