package com.fenvetro.mobtr.model;

/**
 * Receiver of the events that {@link Listeners} fires.
 */
public interface Listener {

	void fireEvent(Object event);
}
