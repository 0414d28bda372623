/*
 * Requests the companies list. constructLiveObject fetches a CompaniesLO for the key from the
 * registry, and constructActionRequest has that live object create the request. The action holds
 * no parameters, so the request depends only on the live object.
 */
package com.fenvetro.dxmobile.markets.model.actions;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.CompaniesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class GetCompaniesAction extends AbstractAtomicRequestPerformer {

	public GetCompaniesAction(AtomicRequestContext context, LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject liveObject) {
		// Throws ClassCastException if a live object of any other type is passed in.
		CompaniesLO lo = (CompaniesLO) liveObject;
		return lo.createCompaniesRequest();
	}

	@Override
	protected LiveObject constructLiveObject(String key, LiveObjectRegistry registry ) {
		return CompaniesLO.getInstance(registry, key);
	}
}
