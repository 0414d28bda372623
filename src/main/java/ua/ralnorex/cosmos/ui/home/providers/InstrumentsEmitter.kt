/*
 * Forwards each instruments list from a subscription into a producer channel, paired with its
 * fetch context, and logs the list size and the time since the subscription started.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.os.SystemClock
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import ua.gartevan.cosmos.utils.logDebug

internal class InstrumentsEmitter(
    private val scope: CoroutineScope,
    private val startedAt: Long,
    private val producerScope: ProducerScope<Pair<CategoryTabsFetchContext, List<TradingInstrumentItemTO>>>,
    private val context: CategoryTabsFetchContext,
) : FlowCollector<List<TradingInstrumentItemTO>> {
    override suspend fun emit(value: List<TradingInstrumentItemTO>) {
        logDebug(
            scope,
            "CategoryTabsHomeItemProvider subscription emit instruments=${value.size} " +
                "elapsed=${SystemClock.elapsedRealtime() - startedAt}ms",
        )
        // trySend never suspends, so if the channel is full or closed this update is dropped
        // instead of blocking the collector.
        producerScope.trySend(context to value)
    }
}
