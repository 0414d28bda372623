package com.fenvetro.mobtr.model.atomic;

/**
 * This class serves for internal needs of executor.
 */
public class AtomicRequestStopRunnable implements Runnable {

    private AtomicRequestPerformer performer;

    AtomicRequestStopRunnable(AtomicRequestPerformer performer) {
        this.performer = performer;
    }

    /**
     * Used as both the reject action and the first-data-change callback.
     */
    public void run() {
        performer.stopAction();
    }

}
