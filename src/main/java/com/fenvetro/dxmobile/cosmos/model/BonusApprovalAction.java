/*
 * Sends a bonus approval decision through AbstractAtomicRequestPerformer. The constructor fixes
 * one approved flag and one list of entries. constructActionRequest puts both on a new
 * BonusApprovalRequest made by the BonusApprovalLO that the registry holds under the property key.
 */
package com.fenvetro.dxmobile.cosmos.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.api.request.BonusApprovalRequest;
import com.fenvetro.dxmobile.cosmos.model.lo.BonusApprovalLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class BonusApprovalAction extends AbstractAtomicRequestPerformer {
    private final boolean approved;
    /**
     * Holds the caller's list reference as given, so entries the caller adds or removes before the
     * request is built show up in the request.
     */
    private final ListTO bonusApprovalList;

    public BonusApprovalAction(AtomicRequestContext atomicRequestContext,
                               LiveObjectListener liveObjectListener,
                               ListTO bonusApprovalList,
                               boolean approved) {
        super(atomicRequestContext, liveObjectListener);
        this.approved = approved;
        this.bonusApprovalList = bonusApprovalList;
    }

    @Override
    protected LiveObject constructLiveObject(String liveObjectProperty, LiveObjectRegistry liveObjectRegistry) {
        return BonusApprovalLO.getInstance(liveObjectRegistry, liveObjectProperty);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        BonusApprovalRequest request = ((BonusApprovalLO) liveObject).newBonusApprovalRequest();
        // A single approved flag covers the whole request, so approving some entries and rejecting
        // others takes two actions with separate lists.
        request.setApproved(approved);
        request.setBonusApprovalList(bonusApprovalList);
        return request;
    }

}
