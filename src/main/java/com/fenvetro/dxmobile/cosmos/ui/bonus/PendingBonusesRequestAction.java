/*
 * Atomic request performer for the pending-bonuses live object: the base class holds the request
 * context and wrapped listener, and this class only says which live object to use and which change
 * request to send. constructLiveObject gets the PendingBonusesLO instance for a UUID from the
 * registry, and constructActionRequest asks that object for its change request.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.cosmos.api.request.BonusesProgressRequest;
import com.fenvetro.dxmobile.cosmos.model.lo.PendingBonusesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PendingBonusesRequestAction extends AbstractAtomicRequestPerformer {

	public PendingBonusesRequestAction(AtomicRequestContext requestContext, LiveObjectListener wrappedListener) {
		super(requestContext, wrappedListener);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject liveObject) {
		PendingBonusesLO lo = (PendingBonusesLO) liveObject;
		// The cast throws ClassCastException if newChangeRequest returns any request type other
		// than BonusesProgressRequest.
		BonusesProgressRequest request = (BonusesProgressRequest) lo.newChangeRequest();
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String liveObjectUuid, LiveObjectRegistry liveObjectRegistry) {
		return PendingBonusesLO.getInstance(liveObjectRegistry, liveObjectUuid);
	}

}
