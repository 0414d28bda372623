/*
 * Changes subscriptions in one request. constructLiveObject gets the named SubscriptionServiceLO,
 * and constructActionRequest builds a request from it that carries both the list to subscribe and
 * the list to unsubscribe, so both changes travel together.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.api.account.settings.SubscriptionServiceRequestTO;
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.model.lo.SubscriptionServiceLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SubscriptionServiceAction extends AbstractAtomicRequestPerformer {

	private final ListTO subscribeList;
	/**
	 * The field is spelled unSubscribeList, while the constructor parameter is unsubscribeList.
	 * Both lists go to the request as given, with no check for null, empty or overlapping entries.
	 */
	private final ListTO unSubscribeList;

	public SubscriptionServiceAction(AtomicRequestContext requestContext, LiveObjectListener lol,
									 ListTO subscribeList, ListTO unsubscribeList) {
		super(requestContext, lol);
		this.subscribeList = subscribeList;
		this.unSubscribeList = unsubscribeList;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		SubscriptionServiceRequestTO request = ((SubscriptionServiceLO) o).newSubscriptionServiceRequest();
		request.setSubscribeList(subscribeList);
		request.setUnSubscribeList(unSubscribeList);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		return SubscriptionServiceLO.getInstance(registry, name);
	}
}
