/*
 * Asks for withdrawal minimum limits through AbstractAtomicRequestPerformer. It looks up the
 * WithdrawalMinLimitsLO under the property key and returns a new limits request from it, setting
 * no parameters.
 */
package com.fenvetro.dxmobile.cosmos.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.model.lo.WithdrawalMinLimitsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class WithdrawalMinLimitsAction extends AbstractAtomicRequestPerformer {
    public WithdrawalMinLimitsAction(AtomicRequestContext atomicRequestContext,
                                LiveObjectListener liveObjectListener) {
        super(atomicRequestContext, liveObjectListener);
    }

    @Override
    protected LiveObject constructLiveObject(String liveObjectProperty,
                                             LiveObjectRegistry liveObjectRegistry) {
        // Registry first, property second, as in the other cosmos live object lookups here.
        return WithdrawalMinLimitsLO.getInstance(liveObjectRegistry, liveObjectProperty);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // Throws ClassCastException if the live object is not a WithdrawalMinLimitsLO.
        return ((WithdrawalMinLimitsLO) liveObject).newWithdrawalMinLimitsRequest();
    }
}
