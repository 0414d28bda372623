/*
 * Keeps a named spread-rebate live object per registry and builds spread-rebate change requests
 * for it. getInstance reuses the registered object or creates one around an empty
 * SpreadRebateResponseTO and registers it. The request returned by newLeverageRequestTO is a
 * SpreadRebateRequestTO.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.account.settings.SpreadRebateRequestTO;
import com.fenvetro.dxmarket.api.account.settings.SpreadRebateResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SpreadRebateLO extends AbstractLO {

protected SpreadRebateLO(String name, UpdateResponse current) {
	super(name, current);
}

public static SpreadRebateLO getInstance(LiveObjectRegistry registry) {
	return getInstance(registry, "SpreadRebate");
}

private SpreadRebateLO(String name) {
	super(name, new SpreadRebateResponseTO());
}

public static SpreadRebateLO getInstance(LiveObjectRegistry registry, String name) {
	SpreadRebateLO lo = (SpreadRebateLO)registry.getLiveObject(name);
	if (lo == null) {
		lo = new SpreadRebateLO(name);
		registry.register(lo);
	}
	return lo;
}
	
	public synchronized ChangeRequest newChangeRequest() {
		SpreadRebateRequestTO request = (SpreadRebateRequestTO)super.newChangeRequest();
		// The dummy is set against the one on the current response's change request: "a" gives
		// "b", and anything else gives "a". newLeverageRequestTO goes through this override too.
		request.setDummy(
        		((SpreadRebateRequestTO)getCurrent().getChangeRequest()).getDummy().equals("a") ? "b" : "a"
        );
		return request;
	}
	
	public SpreadRebateRequestTO newLeverageRequestTO() {
		return (SpreadRebateRequestTO)newChangeRequest();
	}
}
