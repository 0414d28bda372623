/*
 * Event holding only its source; double dispatch sends it to the MarketsSignUpPreviousStepEvent
 * overload of MarketsUIEventProcessor.process.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Event to request previous step in sign up process
 */
public class MarketsSignUpPreviousStepEvent extends AbstractUIEvent {

	public MarketsSignUpPreviousStepEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Yields the handler's boolean, or false when the processor is not a
		// MarketsUIEventProcessor.
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}
}
