/*
 * Relays each collected Unit to the provider's refresh channel, suspending until the channel
 * accepts it.
 */
package ua.ralnorex.cosmos.ui.home.providers

import kotlinx.coroutines.flow.FlowCollector

private class RefreshSignalCollector(
    private val provider: CategoryTabsHomeItemProvider,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        provider.refreshChannel.send(Unit)
    }
}
