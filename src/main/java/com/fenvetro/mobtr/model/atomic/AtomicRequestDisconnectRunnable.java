package com.fenvetro.mobtr.model.atomic;

/**
 * This class serves for internal needs of executor.
 */
class AtomicRequestDisconnectRunnable implements Runnable {

    private AtomicRequestPerformer performer;

    AtomicRequestDisconnectRunnable(AtomicRequestPerformer performer) {
        this.performer = performer;
    }

    public void run() {
        // The hook runs while the request state is still set; stopAction clears it afterwards.
        performer.onDisconnectDetection(false);
        performer.stopAction();
    }
}
