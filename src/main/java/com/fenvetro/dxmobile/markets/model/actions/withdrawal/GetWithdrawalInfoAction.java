/*
 * Plugs the withdrawal info live object into the atomic request performer. constructLiveObject
 * fetches or registers the WithdrawalInfoLO for a contract id, and constructActionRequest turns
 * that object into its withdrawal info request without adding any fields.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.WithdrawalInfoLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class GetWithdrawalInfoAction extends AbstractAtomicRequestPerformer {

    public GetWithdrawalInfoAction(AtomicRequestContext context, LiveObjectListener loListener) {
        super(context, loListener);
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast holds only when the object came from constructLiveObject; any other LiveObject
        // type throws ClassCastException.
        return ((WithdrawalInfoLO) liveObject).newWithdrawalInfoRequest();
    }

    @Override
    protected LiveObject constructLiveObject(String contractId, LiveObjectRegistry loRegistry) {
        return WithdrawalInfoLO.getInstance(loRegistry, contractId);
    }
}
