/*
 * Forwards quote details for a single symbol from live-object updates into a coroutine producer
 * channel. The listener keeps the request params and the ProducerScope. On each dataChanged it
 * looks up details by params.id and offers them through offerSafely.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO
import com.fenvetro.dxmarket.client.model.lo.MultiQuoteDetailsLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import ua.gartevan.cosmos.utils.offerSafely

class MultiQuoteDetailsListener(private val params: SymbolDetailsParamsTO,
                                private val scope: ProducerScope<SymbolDetailsResultTO>) : SimpleLiveObjectListener() {

    @ExperimentalCoroutinesApi
    override fun dataChanged(liveObject: LiveObject) {
        (liveObject as? MultiQuoteDetailsLO)?.getQuoteDetails(params.id)?.let {
            scope.offerSafely(it)
        }
    }

}
