/*
 * Synchronizer that runs each task directly on the calling thread; one shared instance sits behind
 * a private constructor.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.Synchronizer;

/**
 * Stub Synchronizer for using without any UI synchronization.
 */
public final class NullSynchronizer implements Synchronizer {
    private static final Synchronizer instance = new NullSynchronizer();

    private NullSynchronizer() {
    }

    public static Synchronizer getInstance() {
        return instance;
    }

    /**
     * No thread handoff: anything the task throws reaches the caller.
     */
    public void invokeAndWait(Runnable runnable) {
        runnable.run();
    }
}
