/*
 * Asks for an email to be sent to the client at a given address. constructLiveObject resolves the
 * named SendEmailToClientLO, and constructActionRequest gets a new request from it and sets the
 * address captured at construction.
 */
package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.SendEmailToClientActionRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.SendEmailToClientLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SendEmailToClientAction extends AbstractAtomicRequestPerformer {

	/**
	 * Copied to the request without any check, so a null or empty address passes through as it is.
	 */
	private final String email;

	public SendEmailToClientAction(AtomicRequestContext requestContext, LiveObjectListener lol,
								   String email) {
		super(requestContext, lol);
		this.email = email;
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject o) {
		// Throws ClassCastException if it is handed a live object other than a
		// SendEmailToClientLO.
		SendEmailToClientActionRequestTO request = ((SendEmailToClientLO) o).newEmailToClientRequest();
		request.setEmail(email);
		return request;
	}

	@Override
	protected LiveObject constructLiveObject(String name, LiveObjectRegistry registry) {
		return SendEmailToClientLO.getInstance(registry, name);
	}
}
