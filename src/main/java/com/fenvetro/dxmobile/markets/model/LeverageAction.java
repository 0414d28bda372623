/*
 * Changes the account leverage as an atomic action, writing the ratio given at construction into a
 * LeverageRequestTO that the LeverageLO found by id creates.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.account.settings.LeverageRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.LeverageLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LeverageAction extends AbstractAtomicRequestPerformer {
    /**
     * Fixed at construction, so every request from this instance carries the same ratio; it is
     * passed on without any range check here.
     */
    private final long leverageRatio;

    public LeverageAction(AtomicRequestContext atomicRequestContext, LiveObjectListener listener, long leverageRatio) {
        super(atomicRequestContext, listener);

        this.leverageRatio = leverageRatio;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lo) {
        // The cast holds only when lo came from constructLiveObject.
        LeverageRequestTO leverageRequest = ((LeverageLO) lo).newLeverageRequestTO();
        leverageRequest.setLeverageRatio(leverageRatio);
        return leverageRequest;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return LeverageLO.getInstance(registry, id);
    }
}
