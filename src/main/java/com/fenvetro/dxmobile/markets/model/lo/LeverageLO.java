/*
 * Keeps one named leverage live object per registry and builds leverage change requests for it.
 * getInstance reuses the object registered under the name or creates and registers a new one, with
 * an empty LeverageResponseTO as its current state, so later lookups by that name share it.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.api.account.settings.LeverageRequestTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class LeverageLO extends AbstractLO {

	protected LeverageLO(String name, UpdateResponse current) {
		super(name, current);
	}

	public static LeverageLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "Leverage");
	}

	private LeverageLO(String name) {
		super(name, new LeverageResponseTO());
	}

	public static LeverageLO getInstance(LiveObjectRegistry registry, String name) {
		LeverageLO lo = (LeverageLO) registry.getLiveObject(name);
		if (lo == null) {
			lo = new LeverageLO(name);
			registry.register(lo);
		}
		return lo;
	}
	
	public synchronized ChangeRequest newChangeRequest() {
		LeverageRequestTO request = (LeverageRequestTO)super.newChangeRequest();
		// Sets the dummy opposite to the one on the current response's change request: "a" gives
		// "b", and any other value gives "a".
		request.setDummy(
        		((LeverageRequestTO)getCurrent().getChangeRequest()).getDummy().equals("a") ? "b" : "a"
        );
		return request;
	}
	
	public LeverageRequestTO newLeverageRequestTO() {
		return (LeverageRequestTO)newChangeRequest();
	}	
}
