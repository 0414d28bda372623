package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class OpenFullRegistrationEvent extends AbstractUIEvent {

	/**
	 * Not final, but there are no setters, so both flags keep their constructor values for the
	 * life of the event.
	 */
	private boolean isAutoCreate;
	private boolean isIntermediate;

	/**
	 * Public constructor for the event
	 *
	 * @param source - object to be used as a source property of the event.
	 */
	public OpenFullRegistrationEvent(Object source) {
		super(source);
		// Same as the three-argument constructor with false, false.
		this.isAutoCreate = false;
		this.isIntermediate = false;
	}

	/**
	 * Public constructor for the event
	 *
	 * @param source - object to be used as a source property of the event.
	 */
	public OpenFullRegistrationEvent(Object source, boolean isAutoCreate, boolean isIntermediate) {
		super(source);
		this.isAutoCreate = isAutoCreate;
		this.isIntermediate = isIntermediate;
	}

	public boolean isAutoCreate() {
		return isAutoCreate;
	}

	public boolean isIntermediate() {
		return isIntermediate;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Other processors return false without the cast.
		return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
	}
}
