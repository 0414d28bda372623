package com.fenvetro.mobtr.model;

/**
 * Runs tasks on the thread that owns the model, usually the UI thread.
 */
public interface Synchronizer {

	/**
	 * Runs the task on the owning thread and returns after it has finished.
	 */
	void invokeAndWait(Runnable task);
}
