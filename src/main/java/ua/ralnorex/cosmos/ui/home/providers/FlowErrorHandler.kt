/*
 * Logs a flow failure's message and calls onError; it neither rethrows nor emits, so nothing more
 * reaches the collector.
 */
package ua.ralnorex.cosmos.ui.home.providers

import kotlinx.coroutines.flow.FlowCollector
import ua.gartevan.cosmos.utils.logDebug

internal class FlowErrorHandler(
    private val onError: () -> Unit,
) {
    suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        logDebug(collector, "CategoryTabsHomeItemProvider flow error=${e.message}")
        onError()
    }
}
