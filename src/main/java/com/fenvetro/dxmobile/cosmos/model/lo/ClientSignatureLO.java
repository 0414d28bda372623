/*
 * Live object for client signature requests, with one instance per object id. Each new request
 * flips a dummy value between two letters, based on the request held by the current response.
 * Consecutive requests therefore always differ in that field.
 */
package com.fenvetro.dxmobile.cosmos.model.lo;

import com.fenvetro.dxmarket.client.model.lo.AbstractLO;
import com.fenvetro.dxmobile.cosmos.api.request.ClientSignatureRequest;
import com.fenvetro.dxmobile.cosmos.api.response.ClientSignatureResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class ClientSignatureLO extends AbstractLO {

	/**
	 * Lets subclasses supply their own starting response. getInstance uses the private constructor
	 * instead.
	 */
	protected ClientSignatureLO(String oid, UpdateResponse response) {
		super(oid, response);
	}

	public static ClientSignatureLO getInstance(LiveObjectRegistry registry) {
		return getInstance(registry, "ClientSignature");
	}

	private ClientSignatureLO(String oid) {
		super(oid, new ClientSignatureResponse());
	}

	public static ClientSignatureLO getInstance(LiveObjectRegistry registry,
			String oid) {
		// Returns the registered instance for this id, or creates and registers one if none
		// exists.
		ClientSignatureLO lo = (ClientSignatureLO) registry.getLiveObject(oid);
		if (lo == null) {
			lo = new ClientSignatureLO(oid);
			registry.register(lo);
		}
		return lo;
	}

	public ClientSignatureRequest newClientSignatureRequest() {
		ClientSignatureRequest request = (ClientSignatureRequest) newChangeRequest();
		// Reads the dummy of the request attached to the current response and picks the other
		// letter: "a" becomes "b", and anything else becomes "a". The current response must hold a
		// request with a non-null dummy.
		request.setDummy(((ClientSignatureRequest) getCurrent().getChangeRequest())
				.getDummy().equals("a") ? "b" : "a");
		return request;
	}
}
