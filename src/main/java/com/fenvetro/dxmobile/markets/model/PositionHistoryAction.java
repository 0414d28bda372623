/*
 * Requests one page of position history as an atomic action: the account id, position side, paging
 * and time window given at construction are written into the change request of the
 * PositionHistoryLO found by id.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.position.history.PositionHistoryRequest;
import com.fenvetro.dxmarket.api.position.history.PositionSideEnum;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.model.lo.PositionHistoryLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PositionHistoryAction extends AbstractAtomicRequestPerformer {

    /**
     * All six filters are fixed at construction and copied into each request unchanged.
     */
    private final int accountId;
    private final PositionSideEnum positionSide;
    private final int offset;
    private final int pageSize;
    private final long timeFrom;
    private final long timeTo;

    public PositionHistoryAction(final AtomicRequestContext context, final LiveObjectListener listener, int accountId,
            PositionSideEnum positionSide, int offset, int pageSize, long timeFrom, long timeTo) {
        super(context, listener);
        this.accountId = accountId;
        this.positionSide = positionSide;
        this.offset = offset;
        this.pageSize = pageSize;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject lo) {
        // Unlike the other actions, the request comes from the generic newChangeRequest and is
        // cast, so lo must yield a PositionHistoryRequest.
        PositionHistoryRequest req = (PositionHistoryRequest) lo.newChangeRequest();
        req.setAccountId(accountId);
        req.setSide(positionSide);
        // offset and pageSize are passed together as one page setting rather than through separate
        // setters.
        req.setPage(offset, pageSize);
        req.setTimeTo(timeTo);
        req.setTimeFrom(timeFrom);
        return req;
    }

    @Override
    protected LiveObject constructLiveObject(String id, LiveObjectRegistry registry) {
        // This live object type comes from the client model package, not from this module's lo
        // package.
        return PositionHistoryLO.getInstance(registry, id);
    }
}
