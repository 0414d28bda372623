/*
 * Fetches currencies as an atomic action with no parameters: the CurrenciesLO found by id in the
 * registry creates the request, which is returned as is.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.CurrenciesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class GetCurrenciesAction extends AbstractAtomicRequestPerformer {

    public GetCurrenciesAction(final AtomicRequestContext context, final LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(final LiveObject lo) {
        // lo must be the CurrenciesLO built by constructLiveObject; any other type throws
        // ClassCastException.
        return ((CurrenciesLO) lo).createCurrenciesRequest();
    }

    @Override
    protected LiveObject constructLiveObject(final String id, final LiveObjectRegistry registry) {
        return CurrenciesLO.getInstance(registry, id);
    }

}
