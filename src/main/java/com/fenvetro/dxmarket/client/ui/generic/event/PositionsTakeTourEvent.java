/*
 * Source-only event; processBy hands it to the processor's PositionsTakeTourEvent overload.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

public class PositionsTakeTourEvent extends AbstractUIEvent{

	public PositionsTakeTourEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		return processor.process(this);
	}
}
