/*
 * Builds a withdrawal history query bounded by two times and filtered by a status. Chained setters
 * store the bounds and the filter, and constructActionRequest copies them into a
 * WithdrawalHistoryRequest obtained from the WithdrawalHistoryLO that constructLiveObject fetched.
 * A bound never set stays 0, and a filter never set stays WithdrawalStatus.UNDEFINED.
 */
package com.fenvetro.dxmobile.markets.model.actions.withdrawal;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryRequest;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.withdrawal.WithdrawalHistoryLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class GetWithdrawalHistoryAction extends AbstractAtomicRequestPerformer {

    /**
     * Defaults to UNDEFINED, so a request built without setFilter still carries a status value;
     * setFilter(null) replaces the default with null.
     */
    private WithdrawalStatus filter = WithdrawalStatus.UNDEFINED;
    private long timeFrom;
    private long timeTo;


    public GetWithdrawalHistoryAction(AtomicRequestContext requestContext, LiveObjectListener listener) {
        super(requestContext, listener);
    }


    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // For example, after setTimeFrom(1000).setTimeTo(2000), the request gets timeFrom 1000,
        // timeTo 2000 and filter UNDEFINED.
        WithdrawalHistoryRequest request = ((WithdrawalHistoryLO) liveObject).newRequest();
        request.setTimeFrom(timeFrom);
        request.setTimeTo(timeTo);
        request.setFilterStatus(filter);
        return request;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        return WithdrawalHistoryLO.getInstance(registry, id);
    }

    /**
     * Returns this so the filter and both bounds can be set in one chain before the request is
     * built.
     */
    public GetWithdrawalHistoryAction setFilter(WithdrawalStatus filter) {
        this.filter = filter;
        return this;
    }

    public GetWithdrawalHistoryAction setTimeFrom(long timeFrom) {
        this.timeFrom = timeFrom;
        return this;
    }

    public GetWithdrawalHistoryAction setTimeTo(long timeTo) {
        this.timeTo = timeTo;
        return this;
    }
}
