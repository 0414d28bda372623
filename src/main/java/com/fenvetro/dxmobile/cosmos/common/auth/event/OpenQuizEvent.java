/*
 * Event carrying only its source; processBy selects the OpenQuizEvent overload of
 * MarketsUIEventProcessor.process by its static type.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Event to open quiz dialog
 */
public class OpenQuizEvent extends AbstractUIEvent {

	public OpenQuizEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Non-Markets processors short-circuit to false, so the event is left unhandled.
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}
}
