/*
 * Autostarting live object for bonus progress, kept as one instance per id in the registry. Each
 * new request flips a dummy value between two letters, based on the request held by the current
 * response. requestUpdate sends such a request.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.cosmos.api.request.BonusesProgressRequest;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * The live object keeps information about pending bonuses
 */
public class PendingBonusesLO extends AbstractAutostartLO {
	public static PendingBonusesLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "PendingBonuses");
	}

	public static PendingBonusesLO getInstance(LiveObjectRegistry registry,
			String oid) {
		// Returns the registered instance for this id, or creates and registers one if none
		// exists.
		PendingBonusesLO lo = (PendingBonusesLO) registry.getLiveObject(oid);
		if (lo == null) {
			lo = new PendingBonusesLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	protected PendingBonusesLO(String oid) {
		super(oid, new BonusesProgressResponse());
	}

	public BonusesProgressResponse getBonuses() {
		// The current response is always a bonus progress response, starting from the empty one
		// given in the constructor.
		return (BonusesProgressResponse) getCurrent();
	}

	public synchronized ChangeRequest newChangeRequest() {
		BonusesProgressRequest request = (BonusesProgressRequest) super
				.newChangeRequest();
		// Picks "b" when the current request's dummy is "a", and "a" otherwise. The current
		// response must hold a request with a non-null dummy.
		request.setDummy(((BonusesProgressRequest) getCurrent().getChangeRequest())
				.getDummy().equals("a") ? "b" : "a");
		return request;
	}

	public void requestUpdate() {
		// Builds a request with the flipped dummy and hands it to requestChange.
		requestChange(newChangeRequest());
	}
}
