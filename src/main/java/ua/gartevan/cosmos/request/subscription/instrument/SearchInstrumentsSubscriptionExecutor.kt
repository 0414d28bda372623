package ua.gartevan.cosmos.request.subscription.instrument

import com.fenvetro.dxmarket.api.InstrumentsResponseTO
import com.fenvetro.dxmarket.client.model.lo.InstrumentsLO
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.SubscriptionExecutor

@ExperimentalCoroutinesApi
class SearchInstrumentsSubscriptionExecutor protected constructor() : SubscriptionExecutor<RequestParams, InstrumentsLO, InstrumentsResponseTO>(null) {
    /**
     * The params are ignored. The live object comes from app.registry alone.
     */
    override fun createLiveObject(params: RequestParams): InstrumentsLO {
        return InstrumentsLO.getInstance(app.registry)
    }
}
