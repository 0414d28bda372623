package com.fenvetro.mobtr.model.atomic;

/**
 * This class serves for internal needs of executor.
 */
class AtomicRequestExecuteRunnable implements Runnable {

    private final AtomicRequestPerformer performer;

    public AtomicRequestExecuteRunnable(AtomicRequestPerformer performer) {
        this.performer = performer;
    }

    /**
     * The confirm action of a RequestConfirmation: starts the execution step.
     */
    public void run() {
        performer.performRequestImpl();
    }

}
