package com.fenvetro.mobtr.model.mock;

/**
 * Runs a task once after a delay, on whatever thread the platform uses for timers.
 */
public interface TimerExec {

	/**
	 * @param delay delay in milliseconds
	 * @param task  task to run once
	 */
	void timerExec(int delay, Runnable task);
}
