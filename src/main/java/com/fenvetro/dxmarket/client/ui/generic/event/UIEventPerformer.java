/*
 * Contract for registering UI event listeners and delivering events to them, as
 * FifoUIEventPerformer implements.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

public interface UIEventPerformer {

	void addListener(UIEventListener listener);

	void fireEvent(UIEvent event);

	boolean forwardEvent(UIEventListener listener, UIEvent event);

	void removeAllListeners();

	void removeListener(UIEventListener listener);
}
