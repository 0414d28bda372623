package com.fenvetro.mobtr.net;

import org.apache.log4j.Category;

/**
 * Wrapper over wait/notifyAll that remembers a signal: if signal() was called
 * before await(), the next await() returns at once.
 * <p>
 * Condition instance may be signalled more than once for the same awaiting thread;
 * every await() clears the signal.
 */
public class Condition {
    private static final Category log = Category.getInstance(Condition.class);

    private boolean signal = false;
    private final String name;

    public Condition(String name) {
        this.name = name;
    }

    private String buildDebugMessage(String msg) {
        return "[" + Thread.currentThread().getName() + "]" +
                name + ": " + msg;
    }

    /**
     * Waits at most timeout ms (0 waits until notified) unless a signal is already pending.
     * Callers cannot tell a timeout from a signal.
     */
    public void await(long timeout) throws InterruptedException {
        if (log.isDebugEnabled()) {
            log.debug(buildDebugMessage("await"));
        }
        synchronized (this) {
            if (!signal) {
                long time1 = System.currentTimeMillis();
                if (log.isDebugEnabled()) {
                    log.debug(buildDebugMessage("will await"));
                }
                wait(timeout);
                if (log.isDebugEnabled()) {
                    long time2 = System.currentTimeMillis();
                    log.debug(buildDebugMessage("has been blocked for " + (time2 - time1) + "ms"));
                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug(buildDebugMessage("already signaled"));
                }
            }
            // Cleared on every normal exit, so several signals before one await count as one. An
            // InterruptedException from wait() leaves the flag set.
            signal = false;
        }
    }

    public void signal() {
        if (log.isDebugEnabled()) {
            log.debug(buildDebugMessage("signal"));
        }
        synchronized (this) {
            if (log.isDebugEnabled()) {
                log.debug(buildDebugMessage("notifyAll"));
            }
            // Set under the lock, so a thread that is not waiting yet still sees it at its next
            // await().
            signal = true;
            notifyAll();
        }
    }
}
