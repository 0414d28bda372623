/*
 * Event with no fields of its own, dispatched to the OpenPartialRegistrationEvent overload of
 * MarketsUIEventProcessor.process.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class OpenPartialRegistrationEvent extends AbstractUIEvent {

	public OpenPartialRegistrationEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Any other processor type returns false without being invoked, so the event stays
		// unhandled.
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}
}
