/*
 * Performs a basket-instruments request as an atomic action, pairing a BasketInstrumentsLO looked
 * up by id with the parameterless request that object creates; the action carries no state of its
 * own.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.BasketInstrumentsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class BasketInstrumentsAction extends AbstractAtomicRequestPerformer {

    public BasketInstrumentsAction(final AtomicRequestContext context, final LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(final LiveObject lo) {
        // Relies on lo being the BasketInstrumentsLO returned by constructLiveObject; other types
        // fail the cast.
        return ((BasketInstrumentsLO)lo).newBasketInstrumentsRequest();
    }

    @Override
    protected LiveObject constructLiveObject(final String id, final LiveObjectRegistry registry) {
        return BasketInstrumentsLO.getInstance(registry, id);
    }
}
