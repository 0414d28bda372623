/*
 * Payload-free event whose processBy forwards it to the MarketsSignUpNextStepEvent overload of
 * MarketsUIEventProcessor.process.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Event to request next step in sign up process
 */
public class MarketsSignUpNextStepEvent extends AbstractUIEvent {

	public MarketsSignUpNextStepEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Processors of any other type get false without being called, so dispatch returns
		// unhandled.
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}
}
