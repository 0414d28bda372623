/*
 * Triggers a sign-up info request that has no parameters of its own. constructLiveObject gets or
 * creates the named SignUpInfoLO, and constructActionRequest relies on that object's
 * newSignUpInfoRequest to produce a request whose dummy value differs from the current one.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SignUpInfoAction extends AbstractAtomicRequestPerformer {

	public SignUpInfoAction(AtomicRequestContext rc, LiveObjectListener lol) {
		super(rc, lol);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		return ((SignUpInfoLO) o).newSignUpInfoRequest();
	}

	@Override
	protected LiveObject constructLiveObject(String s, LiveObjectRegistry registry) {
		return SignUpInfoLO.getInstance(registry, s);
	}
}
