/*
 * Payload-free event that double-dispatches itself to the matching process overload of a
 * MarketsUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class AppleSigninEvent extends AbstractUIEvent {

	public AppleSigninEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Other processor types short-circuit to false before the cast, marking the event
		// unhandled.
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}
}
