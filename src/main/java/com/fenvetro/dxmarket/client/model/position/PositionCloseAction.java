/*
 * Builds a request that closes one position. constructLiveObject obtains the position action live
 * object for the session. constructActionRequest then fills a new change request from that object
 * with the close action, the position's account, instrument and code, and the quantity.
 * setQuantity must be called before the request is built for its value to be sent.
 */
package com.fenvetro.dxmarket.client.model.position;

import com.fenvetro.dxmarket.api.position.PositionActionEnum;
import com.fenvetro.dxmarket.api.position.PositionActionRequestTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmarket.client.model.lo.PositionActionLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PositionCloseAction extends AbstractAtomicRequestPerformer {
    /**
     * Remains zero unless setQuantity is called, and is sent exactly as held.
     */
    private long quantity = 0L;
    private final PositionActionEnum action = PositionActionEnum.POSITION_CLOSE;
    private final PositionTO position;

    public PositionCloseAction(AtomicRequestContext context, LiveObjectListener liveObjectListener, PositionTO position) {
        super(context, liveObjectListener);
        this.position = position;
    }

    @Override
    protected ChangeRequest constructActionRequest(LiveObject liveObject) {
        // The cast assumes that live object produces PositionActionRequestTO requests.
        PositionActionRequestTO actRequest = (PositionActionRequestTO) liveObject.newChangeRequest();
        actRequest.setAction(action);
        actRequest.setAccountId(position.getAccountId());
        actRequest.setInstrument(position.getInstrument());
        actRequest.setPositionCode(position.getCode());
        actRequest.setQuantity(quantity);
        return actRequest;
    }

    @Override
    protected LiveObject constructLiveObject(String session, LiveObjectRegistry liveObjectRegistry) {
        return PositionActionLO.getInstance(liveObjectRegistry, session);
    }

    protected PositionTO getPosition() {
        return position;
    }

    protected void setQuantity(long quantity) {
        this.quantity = quantity;
    }
}
