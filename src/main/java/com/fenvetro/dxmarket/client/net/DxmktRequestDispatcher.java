/*
 * Carries out one request round for the session. It ensures the transport session exists, collects
 * pending diffs from the registry's live objects, sends them and reads the responses, then applies
 * each response to its live object through the UI synchronizer. Each stage is reported to the
 * SessionListener through SessionListenerNotifier, which also runs via the synchronizer. A Timer
 * watchdog armed before each exchange reports the session as not responding if responses do not
 * arrive within the listener's delay, and it is cleared when they do. Transport or state failures
 * reset the registry session and close the transport, and dispatchRequests then returns false so
 * its caller can back off.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;
import com.fenvetro.mobtr.net.NullSynchronizer;
import com.fenvetro.mobtr.net.SessionListener;
import com.fenvetro.mobtr.net.SessionTransport;
import com.fenvetro.mobtr.net.TransportException;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.ArrayListCLDC;
import com.fenvetro.mobtr.util.List;
import com.fenvetro.mobtr.util.UnmodifiableList;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import ua.ralnorex.cosmos.common.logger.ErrorLogger;
import ua.gartevan.cosmos.utils.LogUtilsKt;

class DxmktRequestDispatcher {
    private final SessionTransport transport;
    private final LiveObjectRegistry registry;

    private SessionListener sessionListener;
    /**
     * Defaults to a do-nothing synchronizer; setUISynchronizer may replace it with null, which
     * silences notify and distribute.
     */
    private Synchronizer uiSync = NullSynchronizer.getInstance();
    /**
     * Watchdog state. The timer is created lazily and dropped by stopTimer. currentTaskActive is
     * true from scheduling until the task fires or responses arrive, and it is also written from
     * the timer thread.
     */
    private Timer timer;
    private TimerTask currentTask;
    private boolean currentTaskActive = false;

    public DxmktRequestDispatcher(SessionTransport transport, LiveObjectRegistry registry) {
        this.transport = transport;
        this.registry = registry;
    }

    /**
     * Null or empty response lists are skipped; otherwise the responses are applied through the UI
     * synchronizer.
     */
    private void distribute(List responses) {
        if (responses != null && responses.size() > 0) {
            if (uiSync != null) {
                uiSync.invokeAndWait(new ResponseDistributor(responses, getRegistry()));
            }
        }
    }

    /**
     * Cancels the watchdog and reports the session as responsive again.
     */
    private void endTaskOfWaitingOfResponse(final List responses) {
        if (currentTask != null) {
            currentTask.cancel();
            currentTaskActive = false;
        }

        notify(SessionListenerNotifier.SESSION_RESPONDS_TIMELY, null);
    }

    /**
     * Collects each live object's pending diff, skipping nulls. The list is allocated only when
     * the first diff is found, and the shared empty list is returned when no object has one.
     */
    private List gatherUnsentRequests() {
        ArrayListCLDC result = null;

        for (Enumeration enumerator = getRegistry().getLiveObjects().elements(); enumerator.hasMoreElements();) {
            LiveObject object = (LiveObject)enumerator.nextElement();
            ChangeRequest request = object.retrievePendingDiff();

            if (request != null) {
                if (result == null) {
                    result = new ArrayList();
                }

                result.add(request);
            }
        }

        if (result == null) {
            return UnmodifiableList.EMPTY;
        }

        return result;
    }

    private LiveObjectRegistry getRegistry() {
        return registry;
    }

    /**
     * Based on the registry being non-empty, not on pending diffs, so gatherUnsentRequests may
     * still return an empty list.
     */
    private boolean hasUnsentRequests() {
        return !getRegistry().isEmpty();
    }

    private boolean isEstablished() {
        return transport.isSessionEstablished();
    }

    /**
     * Arms the watchdog at most once per outstanding exchange: while a task is pending it is kept,
     * so repeated rounds without responses do not push the deadline back. Any exception while
     * scheduling is printed and leaves the watchdog unarmed.
     */
    private void startTaskOfWaitingOfResponse() {
        try {
            if (currentTaskActive) return;

            if (currentTask != null) {
                currentTask.cancel();
            }

            currentTask = new TimerTask() {
                public void run() {
                    // Runs on the timer thread. It clears the flag so a later round can arm a new
                    // task, then reports the session as not responding.
                    currentTaskActive = false;
                    DxmktRequestDispatcher.this.notify(SessionListenerNotifier.SESSION_NOT_RESPONDING, null);
                }
            };

            if (timer == null) {
                timer = new Timer();
            }

            timer.schedule(currentTask, sessionListener.getDelay());
            currentTaskActive = true;

        }  catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false only when establishment or the exchange fails with a TransportException or
     * IllegalStateException. It returns true when nothing is pending or the exchange finished,
     * even with no responses. Other runtime exceptions propagate to the caller.
     */
    public boolean dispatchRequests() {
        if (hasUnsentRequests()) {
            try  {

                // The session is set up lazily, only when there is something to send.
                if (!isEstablished()) {
                    transport.establishSession();
                    notify(SessionListenerNotifier.SESSION_ESTABLISHED, null);
                }

            } catch (TransportException e) {
                // An establishment failure leaves the registry session untouched; only the
                // listener is told.
                ErrorLogger.INSTANCE.logThrowableWithMessageNoCrashlytics(e.getParentException(),
                        "Unable to establish session TransportException", "DXM-MOBTR");
                notify(SessionListenerNotifier.SESSION_ESTABLISHMENT_FAILED, e);
                return false;
            } catch (IllegalStateException e) {
                ErrorLogger.INSTANCE.logThrowableWithMessageNoCrashlytics(e,
                        "Unable to establish session IllegalStateException", "DXM-MOBTR");
                // An IllegalStateException is treated as a broken session: the registry and
                // transport are reset, and the listener gets a TransportException carrying the
                // message.
                reset();
                notify(SessionListenerNotifier.SESSION_RESET, new TransportException(e.getMessage()));
                return false;
            }

            List requests = gatherUnsentRequests();
            final int requestsSize = requests.size();

            // Armed before negotiation, so a send or read that hangs is reported as not responding
            // after the listener's delay.
            startTaskOfWaitingOfResponse();

            try {
                transport.startNegotiation();
                notify(SessionListenerNotifier.NEG_STARTED, requests);
                transport.sendRequests(requests);
                List responses = transport.readResponses();
                // With null responses the watchdog stays armed and nothing is distributed.
                if (responses != null) {
                    notify(SessionListenerNotifier.NEG_COMPLETE, responses);
                    // The listener sees the completed negotiation first, then the responses are
                    // applied, and only after that is the watchdog cleared.
                    distribute(responses);
                    endTaskOfWaitingOfResponse(responses);
                }
            } catch (TransportException e) {
                // Logs the underlying cause when present, otherwise the TransportException itself.
                Throwable parentException = e.getParentException();
                if (parentException == null) {
                    parentException = e;
                }

                LogUtilsKt.logAtLevel("fifi", "TransportException " + e.getMessage() + " transport=" + transport, Log.ERROR);
                ErrorLogger.INSTANCE.logThrowableWithMessageNoCrashlytics(parentException,
                        "Resetting session due to", "DXM-MOBTR");

                // The reset happens before notifying, so the session is already closed when the
                // listener is called.
                reset();
                notify(SessionListenerNotifier.SESSION_RESET, e);
                return false;
            } catch (IllegalStateException e) {
                ErrorLogger.INSTANCE.logThrowableWithMessageNoCrashlytics(e,
                        "Unable to establish session IllegalStateException", "DXM-MOBTR");
                reset();
                notify(SessionListenerNotifier.SESSION_RESET, new TransportException(e.getMessage()));
                return false;
            } finally {
                // endNegotiation runs on every path, including the early returns from the catches;
                // its own failures are only logged.
                try {
                    transport.endNegotiation();
                } catch (Exception e) {
                    ErrorLogger.INSTANCE.logThrowable(e, "DXM-MOBTR");
                }
            }
        }

        return true;
    }

    /**
     * notify runs the listener call through the UI synchronizer, whereas notifySync runs it
     * directly on the calling thread.
     */
    public void notify(final int eventType, final Object argument) {
        if (uiSync != null) {
            uiSync.invokeAndWait(new SessionListenerNotifier(eventType, argument));
        }
    }

    public void notifySync(final int eventType, final Object argument) {
        new SessionListenerNotifier(eventType,argument).run();
    }

    /**
     * Clears the registry's session state, then closes the transport. It is used on failures and
     * by the session when its thread stops.
     */
    void reset() {
        getRegistry().resetSession();

        transport.closeSession();
    }

    public void setSessionListener(SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    public void setUISynchronizer(Synchronizer uiSync) {
        this.uiSync = uiSync;
    }

    /**
     * A cancelled Timer cannot schedule again, so it is dropped here, and
     * startTaskOfWaitingOfResponse creates a new one on its next use.
     */
    void stopTimer() {
        try {
            if (timer == null) return;

            timer.cancel();
            timer = null;
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps an event code to one SessionListener call. The listener field is read when the notifier
     * runs, not when it is created, and nothing happens if it is null.
     */
    private class SessionListenerNotifier implements WeightedRunnable {
        public static final int NEG_STARTED = 5;
        public static final int NEG_COMPLETE = 6;
        public static final int SESSION_ESTABLISHED = 2;
        public static final int SESSION_ESTABLISHMENT_FAILED = 1;
        public static final int SESSION_RESET = 0;
        public static final int SESSION_NOT_RESPONDING = 3;
        public static final int SESSION_RESPONDS_TIMELY = 4;


        private final int eventType;
        private final Object argument;

        private SessionListenerNotifier(int eventType, Object argument) {
            this.eventType = eventType;
            this.argument = argument;
        }

        /**
         * Reports these notifications as light work, while ResponseDistributor reports itself as
         * heavy.
         */
        @Override
        public boolean isHeavy() {
            return false;
        }

        @Override
        public void run() {
            SessionListener listener = sessionListener;

            if (listener == null) return;

            // The argument's type depends on the code: TransportException for failure and reset,
            // List for the negotiation events, and ignored otherwise. Unknown codes do nothing.
            switch (eventType) {
                case SESSION_ESTABLISHMENT_FAILED:
                    listener.establismentFailed((TransportException) argument);
                    return;
                case SESSION_ESTABLISHED:
                    listener.establismentSucceded();
                    return;
                case SESSION_RESET:
                    listener.sessionReset((TransportException) argument);
                    return;
                case SESSION_NOT_RESPONDING:
                    listener.setSessionNotResponding(true);
                    return;
                case SESSION_RESPONDS_TIMELY:
                    listener.setSessionNotResponding(false);
                    return;
                case NEG_STARTED:
                    listener.negotiationStarted((List) argument);
                    return;
                case NEG_COMPLETE:
                    listener.negotiationComplete((List) argument);
                    return;

            }
        }
    }

    /**
     * Applies each UpdateResponse to the live object whose id matches its change request;
     * responses with no matching object are skipped.
     */
    private static class ResponseDistributor implements WeightedRunnable {
        private final List responses;
        private final LiveObjectRegistry registry;

        public ResponseDistributor(List responses, LiveObjectRegistry registry) {
            this.responses = responses;
            this.registry = registry;
        }

        public boolean isHeavy() {
            return true;
        }

        public void run() {
            if (registry != null) {
                for(int i = 0; i < responses.size(); i++) {
                    // Each response is guarded separately, so one failing update, even an Error,
                    // is logged and the remaining responses are still applied.
                    try {
                        UpdateResponse response = (UpdateResponse)responses.getElement(i);
                        LiveObject object = registry.getLiveObject(response.getChangeRequest().getId());
                        if (object != null) object.applyUpdate(response);
                    } catch (Error e) {
                        LogUtilsKt.logErrorDetails("DXM-MOBTR", "fifi Distribute failed", e);
                    } catch (RuntimeException e) {
                        LogUtilsKt.logErrorDetails("DXM-MOBTR", "fifi Distribute failed", e);
                    } catch (Throwable e) {
                        LogUtilsKt.logErrorDetails("DXM-MOBTR", "fifi Distribute failed", e);
                    }
                }
            }
        }
    }


}
