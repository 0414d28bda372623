/*
 * Mirror of the register event, carrying an OnBackPressedListener to be removed and dispatching to
 * the UIEventProcessor overload for this type, which reports whether it handled it.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity.event;

import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class UnregisterBackPressListenerEvent extends AbstractUIEvent {

	public UnregisterBackPressListenerEvent(OnBackPressedListener source) {
		super(source);
	}

	@Override
	public OnBackPressedListener getSource() {
		return (OnBackPressedListener) super.getSource();
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Passing this picks the process overload for UnregisterBackPressListenerEvent at compile
		// time.
		return processor.process(this);
	}
}
