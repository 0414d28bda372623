/*
 * Keeps a named subscription-service live object per registry and builds subscription requests for
 * it. getInstance reuses the registered object or creates one around an empty
 * SubscriptionServiceResponseTO and registers it. newSubscriptionServiceRequest goes through the
 * overridden newChangeRequest.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SubscriptionServiceLO extends AbstractLO{

	protected SubscriptionServiceLO(String name, UpdateResponse current) {
		super(name, current);
	}

	public static SubscriptionServiceLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "SubscriptionService");
	}

	private SubscriptionServiceLO(String name) {
		super(name, new SubscriptionServiceResponseTO());
	}

	public static SubscriptionServiceLO getInstance(LiveObjectRegistry registry, String name) {
		SubscriptionServiceLO lo = (SubscriptionServiceLO) registry.getLiveObject(name);
		if (lo == null) {
			lo = new SubscriptionServiceLO(name);
			registry.register(lo);
		}
		return lo;
	}
	
	public synchronized ChangeRequest newChangeRequest() {
		SubscriptionServiceRequestTO request = (SubscriptionServiceRequestTO)super.newChangeRequest();
		// Unlike the other objects here, the dummy is chosen from the freshly created request
		// itself, not from the current response: a new request holding "a" is changed to "b", and
		// otherwise to "a".
		request.setDummy(
        		request.getDummy().equals("a") ? "b" : "a"
        );
		return request;
	}
	
	public SubscriptionServiceRequestTO newSubscriptionServiceRequest() {
		return (SubscriptionServiceRequestTO)newChangeRequest();
	}	
	
}
