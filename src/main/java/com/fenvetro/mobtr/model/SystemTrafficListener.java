package com.fenvetro.mobtr.model;

/**
 * Notified when {@link SystemModel} records traffic ticks or resets its totals.
 */
public interface SystemTrafficListener {

	void trafficUpdated();
}
