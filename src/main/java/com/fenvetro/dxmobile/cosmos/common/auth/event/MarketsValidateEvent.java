/*
 * Event that doubles as a result holder: a MarketsUIEventProcessor may record an outcome via
 * setValidationSuccess, readable afterwards through isValidationSuccess.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

/**
 * Event to request validation
 */
public class MarketsValidateEvent extends AbstractUIEvent {

	/**
	 * Not final and defaults to false, so an event no handler touched reads as a failed
	 * validation.
	 */
	private boolean validationSuccess;

	public MarketsValidateEvent(Object source) {
		super(source);
	}

	public boolean isValidationSuccess() {
		return validationSuccess;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		return processor instanceof MarketsUIEventProcessor
				&& ((MarketsUIEventProcessor) processor).process(this);
	}

	public void setValidationSuccess(boolean validationSuccess) {
		this.validationSuccess = validationSuccess;
	}
}
