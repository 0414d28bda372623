/*
 * Live object for bonus approval requests, with one instance per object id in the registry. It is
 * not autostarting, and its requests carry only what the inherited request builder sets.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.cosmos.api.request.BonusApprovalRequest;
import com.fenvetro.dxmobile.cosmos.api.response.BonusApprovalResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class BonusApprovalLO extends AbstractLO {

	/**
	 * Lets subclasses supply their own starting response. The private constructor below is the one
	 * getInstance uses.
	 */
	protected BonusApprovalLO(String oid, UpdateResponse response) {
		super(oid, response);
	}

	public static BonusApprovalLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "BonusApproval");
	}

	private BonusApprovalLO(String oid) {
		super(oid, new BonusApprovalResponse());
	}

	public static BonusApprovalLO getInstance(LiveObjectRegistry registry,
			String oid) {
		// Returns the registered instance for this id, or creates and registers one if none
		// exists.
		BonusApprovalLO lo = (BonusApprovalLO) registry.getLiveObject(oid);
		if (lo == null) {
			lo = new BonusApprovalLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	public BonusApprovalRequest newBonusApprovalRequest() {
		// Adds no fields of its own to the inherited request.
		BonusApprovalRequest request = (BonusApprovalRequest) newChangeRequest();
		return request;
	}
}
