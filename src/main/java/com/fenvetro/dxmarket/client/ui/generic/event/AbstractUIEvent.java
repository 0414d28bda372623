/*
 * Base UIEvent that keeps the source given at construction; subclasses supply processBy.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

public abstract class AbstractUIEvent implements UIEvent {

	private final Object source;

	public AbstractUIEvent(Object source) {
		this.source = source;
	}

	@Override
	public Object getSource() {
		return source;
	}
}
