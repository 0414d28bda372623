/*
 * Builds a one-shot instruments action from InstrumentsSubscriptionParams. It maps each symbol to
 * an InstrumentTO, swaps null sort settings for DEFAULT and UNDEFINED, and hands the result to
 * TestInstrumentsAction together with the request context and listener.
 */
package ua.gartevan.cosmos.request.subscription.instrument

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse
import com.fenvetro.dxmobile.cosmos.model.InstrumentsAction
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

class InstrumentsActionExecutor(app: CosmosApplication) : ActionExecutor<InstrumentsSubscriptionParams, InstrumentsAction, TradingInstrumentsResponse>(app) {

    override fun createPerformer(params: InstrumentsSubscriptionParams, context: AtomicRequestContext, listener: LiveObjectListener): InstrumentsAction {
        // Creates the module's TestInstrumentsAction, which adds nothing to InstrumentsAction, so
        // the base action's behaviour applies.
        return TestInstrumentsAction(
                context = context,
                listener = listener,
                type = params.type,
                symbols = ListTO(params.symbols?.map {
                    val instrument = InstrumentTO()
                    instrument.setSymbol(it)
                    instrument
                }),
                sortInstrumentType = params.sortInstrumentType ?: SortInstrumentTypeEnum.DEFAULT,
                sortInstrumentDirection = params.sortInstrumentDirection ?: SortInstrumentDirectionEnum.UNDEFINED
        )
    }
}
