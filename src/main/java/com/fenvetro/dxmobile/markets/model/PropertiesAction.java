/*
 * Sends a properties request for an optional list of keys through the atomic request performer.
 * constructLiveObject resolves the named PropertiesLO from the registry, and
 * constructActionRequest asks that object for a fresh request and attaches the keys.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.PropertiesRequest;
import com.fenvetro.dxmobile.markets.model.lo.PropertiesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class PropertiesAction extends AbstractAtomicRequestPerformer {

	/**
	 * Not final, and left null by the two-argument constructor, in which case setKeysList receives
	 * null.
	 */
	private ListTO keysList;

	public PropertiesAction(AtomicRequestContext requestContext, LiveObjectListener lol) {
		super(requestContext, lol);
	}

	public PropertiesAction(AtomicRequestContext requestContext, LiveObjectListener lol, ListTO keysList) {
		super(requestContext, lol);
		this.keysList = keysList;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject lo) {
		// The cast assumes the live object came from constructLiveObject; any other live object
		// type throws ClassCastException.
		PropertiesRequest request = ((PropertiesLO)lo).newPropertiesRequest();
		request.setKeysList(keysList);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		return PropertiesLO.getInstance(name, registry);
	}
}
