/*
 * An event exposes its source and dispatches itself to a processor.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

public interface UIEvent {

	Object getSource();

	boolean processBy(UIEventProcessor eventProcessor);
}
