/*
 * Turns the spread rebate subscription on or off. constructLiveObject resolves the named
 * SpreadRebateStatusLO, and constructActionRequest takes a new SpreadRebateStatusRequestTO from it
 * and sets its subscribed flag.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.SpreadRebateStatusLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SpreadRebateStatusAction extends AbstractAtomicRequestPerformer {

	/**
	 * Passed straight to setSubscribed; it is final, so one instance always sends the same choice.
	 */
	private final boolean status;

	public SpreadRebateStatusAction(AtomicRequestContext requestContext, LiveObjectListener lol,
									boolean status) {
		super(requestContext, lol);
		this.status = status;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		// The cast fails with ClassCastException if the live object is not a SpreadRebateStatusLO.
		SpreadRebateStatusRequestTO request = ((SpreadRebateStatusLO) o).newSpreadRebateStatusRequest();
		request.setSubscribed(status);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		return SpreadRebateStatusLO.getInstance(registry, name);
	}
}
