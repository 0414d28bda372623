/*
 * Requests trading instruments through AbstractAtomicRequestPerformer. The constructor fixes four
 * parameters: a request type, a symbol list, a sort key and a sort direction.
 * constructActionRequest copies all four onto a new TradingInstrumentsRequest from the
 * InstrumentsLO that the registry holds under the property key.
 */
package com.fenvetro.dxmobile.cosmos.model;

import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum;
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.api.request.TradingInstrumentsRequest;
import com.fenvetro.dxmobile.cosmos.model.lo.InstrumentsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class InstrumentsAction extends AbstractAtomicRequestPerformer {

    /**
     * Sort key and direction are stored without null checks and reach the request as given.
     */
    private final SortInstrumentTypeEnum sortInstrumentType;
    private final SortInstrumentDirectionEnum sortInstrumentDirection;
    /**
     * The caller's list reference is kept as is, so later changes to that list show up in requests
     * built after them.
     */
    private final ListTO symbols;
    private final TradingInstrumentsTypeEnum type;

    public InstrumentsAction(AtomicRequestContext atomicRequestContext, LiveObjectListener liveObjectListener,
                             TradingInstrumentsTypeEnum type, ListTO symbols,
                             SortInstrumentTypeEnum sortInstrumentType,
                             SortInstrumentDirectionEnum sortInstrumentDirection) {
        super(atomicRequestContext, liveObjectListener);
        this.type = type;
        this.symbols = symbols;
        this.sortInstrumentType = sortInstrumentType;
        this.sortInstrumentDirection = sortInstrumentDirection;
    }

    @Override
    protected LiveObject constructLiveObject(String liveObjectProperty, LiveObjectRegistry liveObjectRegistry) {
        return InstrumentsLO.getInstance(liveObjectRegistry, liveObjectProperty);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast throws ClassCastException if the live object is not an InstrumentsLO.
        TradingInstrumentsRequest request = ((InstrumentsLO) liveObject).newTradingSingleRequest();
        // The symbol list goes into the request's subscription field, not a field named after
        // symbols.
        request.setSubscription(symbols);
        request.setRequestType(type);
        request.setSortInstrumentType(sortInstrumentType);
        request.setSortInstrumentDirection(sortInstrumentDirection);
        return request;
    }
}
