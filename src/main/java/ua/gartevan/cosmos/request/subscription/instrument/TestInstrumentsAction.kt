/*
 * Concrete InstrumentsAction, visible only inside this module. It forwards every constructor
 * argument unchanged and adds no behaviour of its own. The listener and sort settings may be null
 * here.
 */
package ua.gartevan.cosmos.request.subscription.instrument

import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.dxmobile.cosmos.model.InstrumentsAction
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObjectListener

internal class TestInstrumentsAction(
        context: AtomicRequestContext,
        listener: LiveObjectListener?,
        type: TradingInstrumentsTypeEnum,
        symbols: ListTO,
        sortInstrumentType: SortInstrumentTypeEnum?,
        sortInstrumentDirection: SortInstrumentDirectionEnum?
) : InstrumentsAction(context, listener, type, symbols, sortInstrumentType, sortInstrumentDirection)
