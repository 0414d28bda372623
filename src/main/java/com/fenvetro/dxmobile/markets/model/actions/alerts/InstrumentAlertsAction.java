/*
 * Retrieves alerts by pairing an InstrumentAlertsLO, looked up in the registry by key, with the
 * request that this live object creates. The action keeps no state of its own, so every request it
 * builds is shaped only by the live object it receives.
 */
package com.fenvetro.dxmobile.markets.model.actions.alerts;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.alerts.InstrumentAlertsLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/** Action for alerts retrieving */
public class InstrumentAlertsAction extends AbstractAtomicRequestPerformer {

	public InstrumentAlertsAction(AtomicRequestContext context, LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject liveObject) {
		// Throws ClassCastException if a live object of any other type is passed in.
		InstrumentAlertsLO lo = (InstrumentAlertsLO) liveObject;
		return lo.newAlertsRequest();
	}

	@Override
	protected LiveObject constructLiveObject(String key, LiveObjectRegistry registry) {
		return InstrumentAlertsLO.getInstance(registry, key);
	}
}
