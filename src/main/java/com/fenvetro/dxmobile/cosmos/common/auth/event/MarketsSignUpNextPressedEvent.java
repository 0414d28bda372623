/*
 * Sign-up event carrying a single immutable isFinish flag set at construction, dispatched to the
 * matching MarketsUIEventProcessor overload.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Event to notify, that "Next" button was pressed in sign up screen
 */
public class MarketsSignUpNextPressedEvent extends AbstractUIEvent {

	/**
	 * Final and set only by the constructor, so every handler that sees this event reads the same
	 * value.
	 */
	private final boolean isFinish;

	public MarketsSignUpNextPressedEvent(Object source, boolean isFinish) {
		super(source);
		this.isFinish = isFinish;
	}

	public boolean isFinish() {
		return isFinish;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Yields false for any processor that is not a MarketsUIEventProcessor.
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}
}
