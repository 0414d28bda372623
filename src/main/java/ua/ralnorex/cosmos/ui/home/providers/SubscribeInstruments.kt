/*
 * Subscribes to custom-type instrument updates for the given symbols and passes the debounced
 * lists through an InstrumentsEmitter into the producer channel with the fetch context. The call
 * suspends while collecting, so it returns only when the subscription flow ends or the coroutine
 * is cancelled.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.debounce
import ua.gartevan.cosmos.request.subscription.instrument.InstrumentsSubscriptionParams
import ua.gartevan.cosmos.utils.logDebug

private suspend fun CoroutineScope.subscribeInstruments(
    symbols: List<String>,
    provider: CategoryTabsHomeItemProvider,
    subscriptionStartedAt: Long,
    producerScope: ProducerScope<Pair<CategoryTabsFetchContext, List<TradingInstrumentItemTO>>>,
    context: CategoryTabsFetchContext,
) {
    logDebug(
        this,
        "CategoryTabsHomeItemProvider subscription start suffix=_suffix_home_rankings_category_tabs " +
            "symbols=${symbols.size}",
    )
    // debounce(500L) passes a list only after 500 ms with no newer one, so ticks at 0, 200 and 400
    // ms deliver just the 400 ms list, at about 900 ms.
    provider.instrumentsRepository
        .subscribe(
            InstrumentsSubscriptionParams(
                TradingInstrumentsTypeEnum.CUSTOM,
                symbols,
                null,
                null,
                "_suffix_home_rankings_category_tabs",
            ),
        )
        .debounce(500L)
        .collect(
            InstrumentsEmitter(
                scope = this,
                startedAt = subscriptionStartedAt,
                producerScope = producerScope,
                context = context,
            ),
        )
}
