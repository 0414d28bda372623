/*
 * Autostarting live object for portfolio counters, kept as one instance per id in the registry.
 * Each request it builds is stamped with the current time.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.cosmos.api.request.PortfolioCountersRequest;
import com.fenvetro.dxmobile.cosmos.api.response.PortfolioCountersResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PortfolioCountersLO extends AbstractAutostartLO {
	/**
	 * Public constructor that takes a custom starting response. The protected one below supplies
	 * an empty counters response and is the one getInstance uses.
	 */
	public PortfolioCountersLO(String oid, UpdateResponse response) {
		super(oid, response);
	}

	public static PortfolioCountersLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "PortfolioCounters");
	}

	protected PortfolioCountersLO(String oid) {
		super(oid, new PortfolioCountersResponse());
	}

	public static PortfolioCountersLO getInstance(LiveObjectRegistry registry,
			String oid) {
		// Returns the registered instance for this id, or creates and registers one if none
		// exists.
		PortfolioCountersLO lo = (PortfolioCountersLO) registry
				.getLiveObject(oid);
		if (lo == null) {
			lo = new PortfolioCountersLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	@Override
	public synchronized ChangeRequest newChangeRequest() {
		PortfolioCountersRequest req = (PortfolioCountersRequest) super
				.newChangeRequest();
		// Adds the build time to the inherited request.
		req.setTimestamp(System.currentTimeMillis());
		return req;
	}

}
