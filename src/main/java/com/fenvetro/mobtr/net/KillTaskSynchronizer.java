/*
 * Synchronizer that drops every task without running it and logs a warning instead;
 * MultiplexedSession gives its one shared instance to sessions that are not active.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.Synchronizer;

import org.apache.log4j.Category;

class KillTaskSynchronizer implements Synchronizer {
    private static final Category logger = Category.getInstance(KillTaskSynchronizer.class);

    private static KillTaskSynchronizer INSTANCE = new KillTaskSynchronizer();

    public static KillTaskSynchronizer getInstance() {
        return INSTANCE;
    }

    /**
     * Returns at once, and the task's run() is never called.
     */
    public void invokeAndWait(Runnable task) {
        logger.warn("UI Synchronized task ignored: " + task.getClass() + ": " + task);
    }
}
