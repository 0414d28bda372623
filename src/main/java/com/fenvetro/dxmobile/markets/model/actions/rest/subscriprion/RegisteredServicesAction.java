/*
 * Sends the service names held by this action in a registered-services request. setServiceNames
 * stores the list and returns the action for chaining, and constructLiveObject looks up a
 * RegisteredServicesLO. constructActionRequest casts the live object's new change request to
 * RegisteredServiceRequest and attaches the list.
 */
package com.fenvetro.dxmobile.markets.model.actions.rest.subscriprion;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.rest.RegisteredServiceRequest;
import com.fenvetro.dxmobile.markets.model.lo.RegisteredServicesLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class RegisteredServicesAction extends AbstractAtomicRequestPerformer {

	/**
	 * Starts as ListTO.EMPTY, so a request built before setServiceNames carries that constant
	 * rather than null.
	 */
	private ListTO serviceNames = ListTO.EMPTY;

	public RegisteredServicesAction(AtomicRequestContext context, LiveObjectListener listener) {
		super(context, listener);
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject liveObject) {
		RegisteredServiceRequest request = (RegisteredServiceRequest) liveObject.newChangeRequest();
		request.setServiceNames(serviceNames);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String key, LiveObjectRegistry registry) {
		// Unlike the other lookups in these actions, this getInstance takes the key first and the
		// registry second.
		return RegisteredServicesLO.getInstance(key, registry);
	}

	public RegisteredServicesAction setServiceNames(ListTO serviceNames) {
		this.serviceNames = serviceNames;
		return this;
	}
}
