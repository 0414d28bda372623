/*
 * Keeps a named spread-rebate-status live object per registry and builds status requests for it.
 * getInstance returns the object registered under the name, "SpreadRebateStatus" by default, or
 * creates one with an empty SpreadRebateStatusResponseTO and registers it.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateStatusResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SpreadRebateStatusLO extends AbstractLO {

protected SpreadRebateStatusLO(String name, UpdateResponse current) {
	super(name, current);
}

public static SpreadRebateStatusLO getInstance(LiveObjectRegistry registry) {
	return getInstance(registry, "SpreadRebateStatus");
}

private SpreadRebateStatusLO(String name) {
	super(name, new SpreadRebateStatusResponseTO());
}

public static SpreadRebateStatusLO getInstance(LiveObjectRegistry registry, String name) {
	SpreadRebateStatusLO lo = (SpreadRebateStatusLO)registry.getLiveObject(name);
	if (lo == null) {
		lo = new SpreadRebateStatusLO(name);
		registry.register(lo);
	}
	return lo;
}
	
	/**
	 * Takes a new request from super.newChangeRequest, then sets its dummy opposite to the one on
	 * the current response's change request: "a" gives "b", and any other value gives "a".
	 */
	public SpreadRebateStatusRequestTO newSpreadRebateStatusRequest() {		
		SpreadRebateStatusRequestTO request = (SpreadRebateStatusRequestTO)super.newChangeRequest();
		request.setDummy(
	        	((SpreadRebateStatusRequestTO)getCurrent().getChangeRequest()).getDummy().equals("a") ? "b" : "a"
		);
		return request;
	}
}
