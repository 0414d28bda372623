package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.ChangeRequestListener;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;

import org.apache.log4j.Category;

/**
 * Default implementation of Session, communicating with a single remote
 * data source through the given transport.
 * <p>
 * Implementation tracks model changes and aggregates multiple requests into a
 * single block. When model object change is requested or transport indicates
 * the new incoming data, the DefaultSession waits for a short fixed duration
 * and then dispatches all the requests that have been accumulated in this
 * time frame.
 */
public class DefaultSession implements Session, ChangeRequestListener, SessionTransportListener {
    /**
     * Milliseconds the dispatch thread sleeps after waking. Requests arriving in this window go
     * out in one dispatchRequests() call.
     */
    private static final long AGGREGATION_TIMEOUT = 50;
    /**
     * Milliseconds one await blocks with no signal. After it the thread dispatches anyway, so
     * dispatch runs about every 350 ms at least (300 + 50).
     */
    private static long TIMEOUT = 300;
    private static final Category log = Category.getInstance(DefaultSession.class);

    SessionListener listener;
    private Synchronizer synchronizer;
    private final RequestDispatcher dispatcher;
    private DispatchThread dispatcherThread;
    /**
     * Static, so all sessions and dispatch threads share one signal. A change in any session wakes
     * every waiting dispatch thread.
     */
    private static final Condition monitor = new Condition("DefaultSession");

    /**
     * Creates DefaultSession instance working on a specified transport.
     */
    public DefaultSession(SessionTransport transport)
    {
        this(LiveObjectRegistry.getInstance(), transport, true);
    }

    /**
     * Creates DefaultSession instance working on a specified transport and registry.
     */
    public DefaultSession(LiveObjectRegistry registry, SessionTransport transport, boolean initializeGlobalRegistry)
    {
        transport.setSessionTransportListener(this);
        dispatcher = new RequestDispatcher(transport, registry);
        // When false, changes reach this session only if something else calls changeRequested().
        if (initializeGlobalRegistry) {
            registry.setChangeRequestListener(this);
        }
    }

    public static long getTIMEOUT() {
        synchronized (DefaultSession.class) {
            return TIMEOUT;
        }
    }

    public static void setTIMEOUT(long timeout) {
        synchronized (DefaultSession.class) {
            TIMEOUT = timeout;
            // Wakes a waiting dispatch thread so that its next await uses the new value.
            monitor.signal();
        }
    }

    /**
     * Implementation of ChangeRequestListener interface. Only unlocks the
     * dispatching thread so it can take these changes into account.
     */
    public void changeRequested(LiveObject obj) {
        monitor.signal();
        log.debug("change requested for " + obj.getId());
    }

    public void onResponseAvailable() {
        monitor.signal();
    }

    public void setListener(SessionListener listener) {
        dispatcher.setSessionListener(listener);
        this.listener = listener;
    }

    public void setUISynchronizer(Synchronizer synchronizer) {
        dispatcher.setUISynchronizer(synchronizer);
        this.synchronizer = synchronizer;
    }

    public void start() {
        // Creates a thread only if none exists or the last one was stopped. Calling start() on a
        // running session does nothing.
        if (dispatcherThread == null || !dispatcherThread.keepRunning()) {
        	dispatcherThread = new DispatchThread(this);
        	log.debug("Starting dispatch thread");
        	dispatcherThread.start();        	
        }
    }

    /**
     * Requires a prior start(), because dispatcherThread is null until then.
     */
    public void stop() {
    	dispatcherThread.stopRunning();
        dispatcher.stopTimer();
    }

    /**
     * Dispatching thread implementation. It waits for a signal (or timeout),
     * then aggregates requests for a short time frame. After that, the
     * requests are dispatched.
     */
    static class DispatchThread extends Thread {
        final DefaultSession session;
        private boolean keepRunning;

        public DispatchThread(DefaultSession session) {
            super("Dispatcher");
            this.session = session;
            this.keepRunning = true;
        }

        /**
         * Errors are reported only when both a listener and a synchronizer are set; otherwise they
         * are dropped.
         */
        private void reportExceptionIfNecessary(final RuntimeException e) {
            if (session.listener != null) {
                if (session.synchronizer != null) {
                    session.synchronizer.invokeAndWait(new Runnable() {
                        public void run() {
                            session.listener.unrecoverableError(e);
                        }
                    });
                }
            }
        }

        public boolean keepRunning() {
            synchronized (this) {
                return keepRunning;
            }
        }

        /**
         * The loop ends on stop, interrupt or any RuntimeException. A RuntimeException is reported
         * once and dispatching does not resume.
         */
        public void run() {
            try {
            	while (keepRunning()) {
                        log.debug("Waiting for change...");
                        monitor.await(getTIMEOUT());
                        // Rechecked after each blocking step. A stop that arrives while a signal
                        // is pending, or during the sleep, then ends the loop without dispatching.
                        if (!keepRunning()) {
                        	break;
                        }
                    Thread.sleep(AGGREGATION_TIMEOUT);
                    if (!keepRunning()) {
                    	break;
                    }
                    log.debug("Start dispatching");
                    session.dispatcher.dispatchRequests();
                    log.debug("Finish dispatching");
                }
            } catch (InterruptedException e) {
                // Ok, just shutdown this thread.
                log.info("Stopping request dispatching thread due to interrupt");
            } catch (RuntimeException e) {
                reportExceptionIfNecessary(e);
            } finally {
                // The transport is dropped on every exit path, and a failure here is reported in
                // the same way.
                try {
                    session.dispatcher.dropTransport();
                } catch (RuntimeException e) {
                    reportExceptionIfNecessary(e);
                }
            }
        }

        public void stopRunning() {
            synchronized (this) {
                keepRunning = false;
                // Interrupting breaks a blocking wait or sleep at once instead of letting its
                // timeout run out.
                this.interrupt();
            }
        }
    }
}
