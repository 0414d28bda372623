/*
 * Runs the instrument subscription inside a channel flow by starting a subscription runner as a
 * child of the producer scope and handing it that scope and the fetch context.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class FavoritesInstrumentsProducer(
    private val symbols: List<String>,
    private val provider: CategoryTabsHomeItemProvider,
    private val subscriptionStartedAt: Long,
    private val context: CategoryTabsFetchContext,
) {
    suspend fun invoke(scope: ProducerScope<Pair<CategoryTabsFetchContext, List<TradingInstrumentItemTO>>>) {
        val job = scope.launch { SubscriptionJobRunner(symbols, provider, subscriptionStartedAt, scope, context).loadSubscriptionJob() }
        // Stop the subscription once the channel is closed
        scope.awaitClose { job.cancel() }
    }
}
