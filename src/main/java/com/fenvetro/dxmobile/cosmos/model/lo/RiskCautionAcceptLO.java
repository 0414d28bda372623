/*
 * Live object for accepting a risk caution, with one instance per id in the registry. Each new
 * request flips a dummy value between two letters, based on the request held by the current
 * response.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.cosmos.api.request.RiskCautionAcceptRequest;
import com.fenvetro.dxmobile.cosmos.api.response.RiskCautionAcceptResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class RiskCautionAcceptLO extends AbstractLO {

	/**
	 * Lets subclasses supply their own starting response. getInstance uses the private
	 * constructor.
	 */
	protected RiskCautionAcceptLO(String oid, UpdateResponse response) {
		super(oid, response);
	}

	public static RiskCautionAcceptLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "RiskCautionAccept");
	}

	private RiskCautionAcceptLO(String oid) {
		super(oid, new RiskCautionAcceptResponse());
	}

	public static RiskCautionAcceptLO getInstance(LiveObjectRegistry registry,
			String oid) {
		// Returns the registered instance for this id, or creates and registers one if none
		// exists.
		RiskCautionAcceptLO lo = (RiskCautionAcceptLO) registry
				.getLiveObject(oid);
		if (lo == null) {
			lo = new RiskCautionAcceptLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	public RiskCautionAcceptRequest newRiskCautionAcceptRequest() {
		RiskCautionAcceptRequest request = (RiskCautionAcceptRequest) newChangeRequest();
		// Picks "b" when the current request's dummy is "a", and "a" otherwise. The current
		// response must hold a request with a non-null dummy.
		request.setDummy(((RiskCautionAcceptRequest) getCurrent().getChangeRequest())
				.getDummy().equals("a") ? "b" : "a");
		return request;
	}

}
