/*
 * Fetches deposit amounts as an atomic action without parameters: the DepositAmountsLO found by id
 * in the registry produces the request, which is returned unchanged.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.DepositAmountsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class DepositAmountsAction extends AbstractAtomicRequestPerformer {

    public DepositAmountsAction(final AtomicRequestContext context, final LiveObjectListener listener) {
        super(context, listener);
    }

    @Override
    protected ChangeRequest constructActionRequest(final LiveObject lo) {
        // The downcast depends on lo being the object returned by constructLiveObject; a different
        // LiveObject type throws ClassCastException.
        return ((DepositAmountsLO) lo).newDepositAmountsRequest();
    }

    @Override
    protected LiveObject constructLiveObject(final String id, final LiveObjectRegistry registry) {
        return DepositAmountsLO.getInstance(registry, id);
    }

}
