/*
 * One-shot decision holder: confirm runs the execute task, reject runs the stop task, and any
 * later call throws IllegalStateException.
 */
package com.fenvetro.mobtr.model.atomic;

public class RequestConfirmation {

    private final Runnable execute;
    private final Runnable stop;

    private boolean valid = true;

    RequestConfirmation(Runnable execute, Runnable stop) {
        this.stop = stop;
        this.execute = execute;
    }

    private void checkValidity() {
        if (!valid) {
            throw new IllegalStateException("Result was already set before!");
        }
    }

    private void invalidate() {
        valid = false;
    }

    /**
     * Invalidation comes after the task, so if execute throws, the confirmation stays valid and
     * can still be confirmed or rejected.
     */
    public void confirm() {
        checkValidity();
        execute.run();
        invalidate();
    }

    public void reject() {
        checkValidity();
        stop.run();
        invalidate();
    }

}
