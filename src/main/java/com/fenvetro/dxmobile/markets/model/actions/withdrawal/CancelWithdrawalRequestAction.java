/*
 * Builds a request that cancels one withdrawal request, named by the id given to the constructor.
 * constructLiveObject fetches a CancelWithdrawalRequestLO from the registry.
 * constructActionRequest creates a request from it and copies in the stored id.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.CancelWithdrawalRequest;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.CancelWithdrawalRequestLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class CancelWithdrawalRequestAction extends AbstractAtomicRequestPerformer {

    /**
     * The id is fixed at construction and has no setter, so cancelling another withdrawal request
     * needs a new action.
     */
    private String id;

    public CancelWithdrawalRequestAction(AtomicRequestContext requestContext,
                                         LiveObjectListener listener, String id) {
        super(requestContext, listener);
        this.id = id;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        CancelWithdrawalRequest request = ((CancelWithdrawalRequestLO) liveObject).newRequest();
        request.setRequestId(id);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return CancelWithdrawalRequestLO.getInstance(registry, id);
    }

}
