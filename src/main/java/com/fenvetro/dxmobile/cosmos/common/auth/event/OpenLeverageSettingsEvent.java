/*
 * Payload-free event routed by processBy to the OpenLeverageSettingsEvent overload of
 * MarketsUIEventProcessor.process.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Event for "Open leverage setting screen" action
 */
public class OpenLeverageSettingsEvent extends AbstractUIEvent {

	public OpenLeverageSettingsEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// The instanceof check both guards the cast and makes other processors report the event as
		// unhandled.
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}
}
