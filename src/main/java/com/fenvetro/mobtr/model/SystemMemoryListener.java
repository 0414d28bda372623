package com.fenvetro.mobtr.model;

/**
 * Notified when {@link SystemModel} records a memory tick.
 */
public interface SystemMemoryListener {

	void memoryUpdated();
}
