/*
 * Asks the server for alert types by pairing an AlertTypesLO, looked up in the registry by key,
 * with the request that live object creates. No fields are held, so constructActionRequest depends
 * only on the live object it is handed.
 */
package com.fenvetro.dxmobile.markets.model.actions.alerts;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.alerts.AlertTypesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/** Requests alert types from the server side */
public class RequestAlertTypesAction extends AbstractAtomicRequestPerformer {

	public RequestAlertTypesAction(AtomicRequestContext context, LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject liveObject) {
		// Throws ClassCastException if a live object of any other type is passed in.
		AlertTypesLO lo = (AlertTypesLO) liveObject;
		return lo.newRequest();
	}

	@Override
	protected LiveObject constructLiveObject(String key, LiveObjectRegistry registry) {
		return AlertTypesLO.getInstance(registry, key);
	}
}
