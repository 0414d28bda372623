/*
 * Payload-free sign-up event delivered by double dispatch to the MarketsSignUpFinishEvent overload
 * of MarketsUIEventProcessor.process.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Event to finish sign up process
 */
public class MarketsSignUpFinishEvent extends AbstractUIEvent {

	public MarketsSignUpFinishEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// A non-Markets processor short-circuits to false, so the event is reported as not
		// handled.
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}
}
