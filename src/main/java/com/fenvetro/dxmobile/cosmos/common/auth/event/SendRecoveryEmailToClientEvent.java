/*
 * Carries the email address to a processor of recovery requests.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Asks to send the password recovery email to the client's address.
 */
public class SendRecoveryEmailToClientEvent extends AbstractUIEvent {

	private final String email;

	public SendRecoveryEmailToClientEvent(Object source, String email) {
		super(source);
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Only a MarketsUIEventProcessor handles this event; any other processor returns false and
		// leaves it unhandled.
		return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
	}
}
