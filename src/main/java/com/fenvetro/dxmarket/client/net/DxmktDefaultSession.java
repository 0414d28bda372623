/*
 * Runs a background dispatch thread that waits for wake-up signals from the registry or the
 * transport, then asks DxmktRequestDispatcher to exchange pending requests. A failed exchange
 * makes the next round wait for a growing, randomized delay, and a successful one clears that
 * delay. The listener and UI synchronizer set here are passed on to the dispatcher, and setting
 * them before start lets a runtime failure reach the listener. A lock keeps only one dispatch
 * thread working at a time. When stop is called, it and the thread's exit coordinate so that the
 * dispatcher is reset and its timer cancelled once, after the thread stops.
 */
package com.fenvetro.dxmarket.client.net;

import com.fenvetro.mobtr.model.ChangeRequestListener;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;
import com.fenvetro.mobtr.net.Condition;
import com.fenvetro.mobtr.net.Session;
import com.fenvetro.mobtr.net.SessionListener;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.SessionTransportListener;

import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

import ua.ralnorex.cosmos.common.logger.ErrorLogger;

/**
 * Dispatches requests in separate thread and handles responses in the UI thread according to synchronizer used.
 */
public class DxmktDefaultSession implements Session, ChangeRequestListener, SessionTransportListener {
    /**
     * Backoff bounds in milliseconds: each failed dispatch adds a random step of 1000 to 2999 ms
     * while the delay is below 60000.
     */
    private static final int MAX_DELAY = 60000;
    private static final int DELAY_STEP_MIN = 1000;
    private static final int DELAY_STEP_MAX = 3000;

    /**
     * AGGREGATION_TIMEOUT is a short pause before each normal dispatch, so changes signalled close
     * together go out in one batch. TIMEOUT caps each wait on the monitor, so a round is attempted
     * even when nothing signals.
     */
    private static final long AGGREGATION_TIMEOUT = 50;
    private static final long TIMEOUT = 200;

    private final Condition monitor = new Condition("Dispatcher");
    private final Random random = new Random();
    private final ReentrantLock dispatchLock = new ReentrantLock();

    private final DxmktRequestDispatcher dispatcher;
    private DispatchThread dthread;
    private SessionListener listener;
    private Synchronizer ui_synch;

    /**
     * Current reconnection delay in ms, shared by the dispatch thread and resetReconnectionDelay;
     * zero means no backoff.
     */
    private int delay = 0;

    public DxmktDefaultSession(LiveObjectRegistry registry, SessionTransport transport, boolean autoregister) {
        transport.setSessionTransportListener(this);
        dispatcher = new DxmktRequestDispatcher(transport, registry);

        // With autoregister set, registry changes wake the dispatch thread through
        // changeRequested.
        if (autoregister) registry.setChangeRequestListener(this);
    }

    /**
     * Registry changes and transport responses only wake the waiting dispatch thread; the actual
     * work happens on that thread.
     */
    public void changeRequested(final LiveObject object) {
        monitor.signal();
    }

    public void onResponseAvailable(){
        monitor.signal();
    }

    public void resetReconnectionDelay(){
        delay = 0;
    }

    public void setListener(SessionListener listener) {
        dispatcher.setSessionListener(listener);
        this.listener = listener;
    }

    public void setUISynchronizer(Synchronizer ui_synch) {
        dispatcher.setUISynchronizer(ui_synch);
        this.ui_synch = ui_synch;
    }

    public void start() {
        DispatchThread thread = this.dthread;

        // A new thread is created only when none exists or the current one has already been told
        // to stop.
        if (thread == null || !thread.keepRunning()) {
            this.dthread = new DispatchThread();
            this.dthread.start();
        }
    }

    /**
     * Stops the thread; the session is reset and the response timer cancelled once the thread has
     * left its dispatch, and a later start creates a fresh thread that runs only after that.
     */
    public void stop() {
        if (this.dthread != null) {
            this.dthread.stopRunning();
            this.dthread = null;
        }
    }

    private class DispatchThread extends Thread {
        /**
         * delayBeforeNextDispatch is set after a failed dispatch, so the next round sleeps for the
         * backoff delay instead of the short aggregation pause. keepRunning and finished are read
         * and written under this thread's own monitor.
         */
        private boolean delayBeforeNextDispatch = false;
        private boolean keepRunning = true;
        private boolean finished = false;

        public DispatchThread() {
            super("disp");
        }

        public boolean keepRunning() {
            synchronized(this) {
                return this.keepRunning;
            }
        }

        public void run() {
            // Only one dispatch thread at a time works with the transport.
            dispatchLock.lock();
            try {

                while (keepRunning()) {
                    // Returns on a signal or after TIMEOUT, whichever comes first.
                    monitor.await(TIMEOUT);

                    if (delayBeforeNextDispatch) {

                        // Example: from delay 0, nextInt(2000) yields 0 to 1999, giving a first
                        // wait of 1000 to 2999 ms. Growth stops once delay reaches 60000, so the
                        // delay can end up to 2998 ms above that.
                        if (delay < MAX_DELAY) {
                            delay += DELAY_STEP_MIN + random.nextInt(DELAY_STEP_MAX - DELAY_STEP_MIN);
                        }

                        Thread.sleep(delay);

                        delayBeforeNextDispatch = false;
                    } else {
                        Thread.sleep(AGGREGATION_TIMEOUT);

                    }

                    // False from the dispatcher means establishment or the exchange failed. True
                    // means there was nothing to send or the exchange completed, and the backoff
                    // is then cleared.
                    if (!dispatcher.dispatchRequests()) {
                        delayBeforeNextDispatch = true;
                    } else {
                        delay = 0;
                    }
                }
            } catch (final InterruptedException e) {
                // An interrupt from stopRunning during a sleep lands here and ends the loop.
                ErrorLogger.INSTANCE.logThrowable(e, "DXM-MOBTR");
            } catch (final RuntimeException e) {
                // A runtime failure ends the thread. It is passed to the listener on the UI thread
                // when both the listener and the synchronizer are set; otherwise it is only
                // logged.
                if (listener != null && ui_synch != null) {
                    ui_synch.invokeAndWait(new Runnable() {
                        public void run() {
                            listener.unrecoverableError(e);
                        }
                    });
                }
                else {
                    ErrorLogger.INSTANCE.logThrowable(e, "DXM-MOBTR");
                }
            } finally {
                try {
                    synchronized (this) {
                        // These flags are checked under the same monitor that stopRunning uses, so
                        // whichever of this block and stopRunning runs second performs the
                        // dispatcher reset and timer cancel.
                        finished = true;
                        if (!keepRunning) {
                            dispatcher.reset();
                            dispatcher.stopTimer();
                        }
                    }
                } finally {
                    // The lock is released last, so a replacement thread proceeds only after the
                    // reset above.
                    dispatchLock.unlock();
                }
            }
        }

        public void stopRunning() {
            synchronized(this) {
                this.keepRunning = false;
                // The interrupt breaks the thread out of a sleep so it can exit promptly.
                this.interrupt();
                if (finished) {
                    dispatcher.reset();
                    dispatcher.stopTimer();
                }
            }
        }
    }
}
