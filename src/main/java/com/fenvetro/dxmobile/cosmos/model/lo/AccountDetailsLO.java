/*
 * Autostarting live object for account details whose requests carry an action and a force flag
 * held on the object. Each setter stores its new value and immediately sends a new change request
 * built from both current values plus a timestamp. The registry keeps one instance per object id.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.api.account.AccountDetailsActionEnum;
import com.fenvetro.dxmarket.api.account.AccountDetailsRequest;
import com.fenvetro.dxmarket.api.account.AccountDetailsResponse;
import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class AccountDetailsLO extends AbstractAutostartLO {

	/**
	 * Current action, copied into every request this object builds.
	 */
	protected AccountDetailsActionEnum action = new AccountDetailsActionEnum();
	/**
	 * Current force flag, copied into every request alongside the action.
	 */
	protected boolean force = false;

	public AccountDetailsLO(String oid) {
		this(oid, new AccountDetailsResponse());
	}

	public static AccountDetailsLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "AccountDetails");
	}

	protected AccountDetailsLO(String oid, UpdateResponse emptyResponse) {
		super(oid, emptyResponse);
	}

	public static AccountDetailsLO getInstance(LiveObjectRegistry registry,
			String oid) {
		// Reuses the registered instance for this id, or creates and registers one if none exists.
		AccountDetailsLO lo = (AccountDetailsLO) registry.getLiveObject(oid);
		if (lo == null) {
			lo = new AccountDetailsLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	public AccountDetailsActionEnum getAction() {
		return action;
	}

	public boolean getForceUpdate() {
		return force;
	}

	public AccountDetailsRequest newAccountDetailsRequest() {
		// Goes through the overridden newChangeRequest, so the request already holds the action,
		// force flag and timestamp.
		AccountDetailsRequest request = (AccountDetailsRequest) newChangeRequest();
		return request;
	}

	public synchronized ChangeRequest newChangeRequest() {
		AccountDetailsRequest request = (AccountDetailsRequest) super
				.newChangeRequest();
		request.setAction(getAction());
		request.setForce(getForceUpdate());
		request.setTimestamp(System.currentTimeMillis());
		return request;
	}

	public void setAction(AccountDetailsActionEnum action) {
		// The field is set before the request is built, so the request carries the new action.
		this.action = action;
		requestChange(newChangeRequest());
	}

	public void setForceUpdate(boolean force) {
		// As with setAction, the new flag is stored first and then sent together with the current
		// action.
		this.force = force;
		requestChange(newChangeRequest());
	}

}
