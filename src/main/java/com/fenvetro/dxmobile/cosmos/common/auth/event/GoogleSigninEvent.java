/*
 * Event with no data besides its source; processBy hands it to the GoogleSigninEvent overload of
 * MarketsUIEventProcessor.process.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class GoogleSigninEvent extends AbstractUIEvent {

	public GoogleSigninEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Returns the processor's own result, or false for processors of any other type.
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}
}
