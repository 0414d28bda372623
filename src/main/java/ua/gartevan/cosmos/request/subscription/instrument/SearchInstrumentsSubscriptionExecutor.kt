/*
 * Backs instrument search with the InstrumentsLO from the registry. It accepts any RequestParams
 * and ignores them when choosing the live object.
 */
package ua.gartevan.cosmos.request.subscription.instrument

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmarket.api.InstrumentsResponseTO
import com.fenvetro.dxmarket.client.model.lo.InstrumentsLO
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class SearchInstrumentsSubscriptionExecutor(app: CosmosApplication) : SubscriptionExecutor<RequestParams, InstrumentsLO, InstrumentsResponseTO>(app) {
    override fun getLiveObject(params: RequestParams): InstrumentsLO {
        return InstrumentsLO.getInstance(app.registry)
    }
}
