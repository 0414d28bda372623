/*
 * Autostarting live object for account configurations. It is kept as one instance per object id in
 * the registry, and every change request it builds is stamped with the current time.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.api.manageaccounts.AccountConfigurationsRequest;
import com.fenvetro.dxmarket.api.manageaccounts.AccountConfigurationsResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountConfigurationsLO extends AbstractAutostartLO {

	/**
	 * Starts with an empty configurations response as the current value.
	 */
	public AccountConfigurationsLO(String oid) {
		this(oid, new AccountConfigurationsResponse());
	}

	public static AccountConfigurationsLO getInstance(
			LiveObjectRegistry registry) {
		// Uses the default object id, so every caller of this overload shares one instance.
		return getInstance(registry, "AccountConfigurations");
	}

	protected AccountConfigurationsLO(String oid, UpdateResponse emptyResponse) {
		super(oid, emptyResponse);
	}

	public static AccountConfigurationsLO getInstance(
			LiveObjectRegistry registry, String oid) {
		// Reuses the instance already registered under this id; a new one is created and
		// registered only when none exists. Later calls with the same id therefore return the same
		// object.
		AccountConfigurationsLO lo = (AccountConfigurationsLO) registry
				.getLiveObject(oid);
		if (lo == null) {
			lo = new AccountConfigurationsLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	public synchronized ChangeRequest newChangeRequest() {
		AccountConfigurationsRequest req = (AccountConfigurationsRequest) super
				.newChangeRequest();
		// Each request carries the time it was built, on top of the fields set by the inherited
		// request.
		req.setTimestamp(System.currentTimeMillis());
		return req;
	}

}
