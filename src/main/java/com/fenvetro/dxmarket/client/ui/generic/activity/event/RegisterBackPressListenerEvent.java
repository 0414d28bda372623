/*
 * Carries an OnBackPressedListener as the event source and uses double dispatch: processBy hands
 * the event to the UIEventProcessor overload for this type and returns whether that overload
 * handled it.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity.event;

import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class RegisterBackPressListenerEvent extends AbstractUIEvent {

	public RegisterBackPressListenerEvent(OnBackPressedListener source) {
		super(source);
	}

	@Override
	public OnBackPressedListener getSource() {
		return (OnBackPressedListener) super.getSource();
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Passing this picks the process overload for RegisterBackPressListenerEvent at compile
		// time.
		return processor.process(this);
	}
}
