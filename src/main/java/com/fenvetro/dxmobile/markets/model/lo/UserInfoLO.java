/*
 * Holds the user-info live object, built on AbstractAutostartLO, in a registry and sends user-info
 * requests through requestChange. getInstance reuses the object under the name, "UserInfo" by
 * default, or registers a new one with an empty UserInfoResponse. getUserInfo casts the current
 * response.
 */
package com.fenvetro.dxmobile.markets.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoRequest;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class UserInfoLO extends AbstractAutostartLO {
	
	public static UserInfoLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "UserInfo");
	}

	public void requestStateMachineUpdate() {
		// Equivalent to requestStateMachineUpdate(false), so the request carries forceUpdate
		// false.
		requestChange(newChangeRequest(false));		
	}
	
	public static UserInfoLO getInstance(LiveObjectRegistry registry, String loName) {
		UserInfoLO lo = (UserInfoLO)registry.getLiveObject(loName);
		if (lo == null) {
			lo = new UserInfoLO(loName);
			registry.register(lo);
		}
		return lo;
	}
	
	public void requestStateMachineUpdate(boolean forceUpdate) {
		requestChange(newChangeRequest(forceUpdate));
	}
	
	protected UserInfoLO(String name) {
		super(name, new UserInfoResponse());		
	}

	public UserInfoResponse getUserInfo() {
		return (UserInfoResponse)getCurrent();
	}
	
	public synchronized ChangeRequest newChangeRequest(boolean forceUpdate) {
	        UserInfoRequest request = (UserInfoRequest)super.newChangeRequest();
	        // The dummy goes opposite to the one on the current response's change request ("a"
	        // gives "b", otherwise "a"), and forceUpdate is then copied onto the request.
	        request.setDummy(
	    				(((UserInfoRequest)getCurrent().getChangeRequest()).getDummy().equals("a") ?
	    				"b" : "a"));
	        request.setForceUpdate(forceUpdate);
	        return request;
	}
}
