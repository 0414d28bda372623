/*
 * Holds sign-up info state as an autostart live object kept once per name in the registry, and
 * produces change requests that are made to differ from the current one.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoRequest;
import com.fenvetro.dxmobile.markets.api.sm.SignUpInfoResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SignUpInfoLO extends AbstractAutostartLO {
	protected SignUpInfoLO(String name, UpdateResponse updateResponse) {
		super(name, updateResponse);
	}

	public static SignUpInfoLO getInstance(LiveObjectRegistry registry) {
		// Uses the fixed name "signUpInfo", so every caller of this overload shares one instance
		// per registry.
		return getInstance(registry, "signUpInfo");
	}

	private SignUpInfoLO(String name) {
		super(name, new SignUpInfoResponse());
	}

	public static SignUpInfoLO getInstance(LiveObjectRegistry registry, String s) {
		// Look up or create: the first call for a name registers a new object and later calls
		// return it. An object of another type under that name throws ClassCastException.
		SignUpInfoLO o = (SignUpInfoLO) registry.getLiveObject(s);
		if (o == null) {
			o = new SignUpInfoLO(s);
			registry.register(o);
		}
		return o;
	}

	public SignUpInfoRequest newSignUpInfoRequest() {
		// Example: if the current dummy is "a", the new request gets "b"; any other value,
		// including "b", gives "a".
		SignUpInfoRequest request = (SignUpInfoRequest) super.newChangeRequest();
		// toggle the dummy value so the new request differs from the current one
		request.setDummy(((SignUpInfoRequest) getCurrent().getChangeRequest()).getDummy().equals("a") ? "b" : "a");
		return request;
	}

}
