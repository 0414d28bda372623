/*
 * Turns one fetch context into a stream of context and instrument pairs by subscribing to the
 * leading symbols of each category.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.os.SystemClock
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import ua.gartevan.cosmos.utils.logDebug

internal class SubscriptionFlatMapTransform(
    private val scope: CoroutineScope,
    private val provider: CategoryTabsHomeItemProvider,
) {
    suspend fun invoke(collector: FlowCollector<Pair<CategoryTabsFetchContext, List<TradingInstrumentItemTO>>>, context: CategoryTabsFetchContext) {
        val startedAt = SystemClock.elapsedRealtime()
        // Takes at most seven symbols per category, in category order and without removing
        // duplicates; categories with 10 and 3 instruments give 7 + 3 = 10 symbols.
        val symbols = context.categories.flatMap { category -> category.instruments.take(7).map { it.symbol } }.toList()
        logDebug(scope, "CategoryTabsHomeItemProvider subscribe symbols size=${symbols.size}")
        logDebug(scope, "CategoryTabsHomeItemProvider subscribe symbols=${symbols.joinToString(",")} elapsed=${SystemClock.elapsedRealtime() - startedAt}ms")
        val flow: Flow<Pair<CategoryTabsFetchContext, List<TradingInstrumentItemTO>>> =
            if (symbols.isEmpty()) {
                // With no symbols there is nothing to subscribe to, so one pair with an empty list
                // is emitted and the flow completes.
                flowOf(context to emptyList())
            } else {
                channelFlow {
                    FavoritesInstrumentsProducer(symbols, provider, startedAt, context).invoke(this)
                }
            }
        // emitAll returns only when the chosen flow completes or is cancelled.
        collector.emitAll(flow)
    }
}
