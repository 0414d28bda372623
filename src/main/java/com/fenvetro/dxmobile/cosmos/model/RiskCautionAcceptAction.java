/*
 * Sends acceptance of the risk caution through AbstractAtomicRequestPerformer. It looks up the
 * RiskCautionAcceptLO under the property key and returns a new accept request from it, with no
 * parameters and no state of its own.
 */
package com.fenvetro.dxmobile.cosmos.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.model.lo.RiskCautionAcceptLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class RiskCautionAcceptAction extends AbstractAtomicRequestPerformer {

    public RiskCautionAcceptAction(AtomicRequestContext atomicRequestContext, LiveObjectListener liveObjectListener) {
        super(atomicRequestContext, liveObjectListener);
    }

    @Override
    protected LiveObject constructLiveObject(String liveObjectProperty, LiveObjectRegistry liveObjectRegistry) {
        return RiskCautionAcceptLO.getInstance(liveObjectRegistry, liveObjectProperty);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // Throws ClassCastException if the live object is not a RiskCautionAcceptLO.
        return ((RiskCautionAcceptLO) liveObject).newRiskCautionAcceptRequest();
    }
}
