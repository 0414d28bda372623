/*
 * Sends a spread rebate request with nothing to configure. constructLiveObject obtains the named
 * SpreadRebateLO, and constructActionRequest returns that object's newLeverageRequestTO result
 * directly without setting any fields on it.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.SpreadRebateLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Holds no state beyond what the base class keeps, so instances differ only in their request
 * context and listener.
 */
public class SpreadRebateAction extends AbstractAtomicRequestPerformer {
	public SpreadRebateAction(AtomicRequestContext requestContext, LiveObjectListener lol) {
		super(requestContext, lol);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		return ((SpreadRebateLO) o).newLeverageRequestTO();
	}

	@Override
	protected LiveObject constructLiveObject(String s, LiveObjectRegistry registry) {
		return SpreadRebateLO.getInstance(registry, s);
	}
}
