/*
 * Runs one request/response exchange per dispatchRequests call. It opens the session if needed,
 * collects pending diffs from the registry's live objects, and sends them, or an empty heartbeat
 * when none are pending. It then reads the responses and applies them to the matching objects
 * through the UI synchronizer. A timer reports the session as not responding if no answer arrives
 * within the listener's delay; a transport failure resets the registry and closes the transport.
 * setSessionListener must be called before the first exchange, because arming the timer reads the
 * listener's delay.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;
import com.fenvetro.mobtr.util.ArrayList;
import com.fenvetro.mobtr.util.ArrayListCLDC;
import com.fenvetro.mobtr.util.List;
import com.fenvetro.mobtr.util.UnmodifiableList;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Category;

class RequestDispatcher {
	private static final Category log = Category.getInstance(RequestDispatcher.class);
	private final boolean debug = false;

	/**
	 * Held only while ResponseDistributor applies a batch, so two batches are never applied to
	 * live objects at the same time.
	 */
	private final Object mutex = new Object();
	private final SessionTransport transport;
	private final LiveObjectRegistry registry;
    private SessionListener session_listener;
    private Timer timer;
    private TimerTask currentTask;
    /**
     * True from scheduling until the task fires or is cancelled, which keeps a second exchange
     * from re-arming the timer, so the delay counts from the first unanswered exchange.
     */
    boolean currentTaskActive = false;
    final SessionListenerNotifier session_notifier;

	public RequestDispatcher(SessionTransport transport, LiveObjectRegistry registry) {
		this.transport = transport;
		this.registry = registry;
		session_notifier = new SessionListenerNotifier();
	}

	private LiveObjectRegistry getRegistry() {
		return registry;
	}

	/**
	 * Clears the registry's session state before closing the transport.
	 */
	private void reset() {
		getRegistry().resetSession();
		dropTransport();
	}

	/**
	 * True whenever the registry holds any object, not only when a diff is pending; this is how a
	 * heartbeat gets sent with an empty list.
	 */
	private boolean hasUnsentRequests() {
		return !getRegistry().isEmpty();
	}

	private boolean isEstablished() {
		return transport.isSessionEstablished();
	}

	private void saveResponses(List responses) {
	}

	/**
	 * Each response is matched to its object by the id of the change request it answers; unknown
	 * ids are logged and skipped.
	 */
	private void distributeResponses(List responses) {
		for (int i = 0; i < responses.size(); i++) {
			UpdateResponse response = (UpdateResponse)responses.getElement(i);
			LiveObject object = getRegistry().getLiveObject(response.getChangeRequest().getId());
			if (object == null) {
				log.error((new StringBuffer()).append("Got response for unknown live object id -- ").append(response).toString());
			} else {
				try {
					object.applyUpdate(response);
					if (log.isDebugEnabled())
						log.debug(new StringBuffer().append("applied update ").append(object.getCurrent()).append("; diff=").append(response).toString());
				} catch (IllegalStateException e) {
					log.error("Error while applying update", e);
					log.info("Resetting session due to ", e);
					// The reset happens mid-loop, and the remaining responses are still looked up
					// afterwards.
					reset();
					// notifySync calls the listener directly, because this code already runs
					// inside ui_sync.invokeAndWait through ResponseDistributor.
					session_notifier.notifySync(SessionListenerNotifier.SESSION_RESET, new TransportException("Error while applying update", e));
				}
			}
		}
	}
	private void endTaskOfWaitingOfResponse(List responses) {
	    if (currentTask != null) {
	        currentTask.cancel();
	        currentTaskActive = false;
	    }
	    // Sent even when no waiting task existed, so the listener always hears that the session
	    // answered.
	    session_notifier.notify(SessionListenerNotifier.SESSION_RESPONDS_TIMELY, null);
	}

    private void startTaskOfWaitingOfResponse() {
        if (currentTaskActive) 
            return;
        // A stale task that has already fired is still cancelled before being replaced, which is
        // harmless.
        if (currentTask != null) 
            currentTask.cancel();
        // Reports the session as not responding once the listener's delay passes without a response
        currentTask = new TimerTask() {

            public void run() {
                currentTaskActive = false;
                session_notifier.notify(SessionListenerNotifier.SESSION_NOT_RESPONDING, null);
            }

        };
        // The timer is created lazily and discarded by stopTimer, so the next exchange makes a new
        // one.
        if (timer == null)
            timer = new Timer();
        // Timer.schedule takes milliseconds, so getDelay is read as a delay in milliseconds.
        timer.schedule(currentTask, session_listener.getDelay());
        currentTaskActive = true;
    }
	
	private List gatherUnsentRequests() {
		ArrayListCLDC unsentRequests = null;
		for(Enumeration en = getRegistry().getLiveObjects().elements(); en.hasMoreElements();) {
			LiveObject object = (LiveObject)en.nextElement();
			ChangeRequest request = object.retrievePendingDiff();
			if (request != null) {
				// The list is created only when a diff is found; with no diffs the shared empty
				// list is returned, so callers must not add to it.
				if (unsentRequests == null)
					unsentRequests = new ArrayList();
				unsentRequests.add(request);
				String msg = new StringBuffer().append("Sending request ").append(object.getLastRequest()).append("; diff=").append(request).toString();
				// Action requests are logged at info level and all others at debug, though the
				// message is built either way.
				if (object.getLastRequest().isActionRequest())
					log.info(msg);
				else
					log.debug(msg);
			}
		}

		return (unsentRequests != null) ? unsentRequests : UnmodifiableList.EMPTY;
	}

	public void dispatchRequests() {
		if(!hasUnsentRequests())
			return;
		try {
			if(!isEstablished()) {
				// A false result with no exception is only logged and reaches no listener, unlike
				// a thrown TransportException.
				if(!transport.establishSession()) {
					log.error("Establishing session failed");
					return;
				} else {
				    session_notifier.notify(SessionListenerNotifier.SESSION_ESTABLISHED, null);
	        }
			}
		} catch (TransportException e) {
		    log.error("Unable to establish session", e.getParentException());
			session_notifier.notify(SessionListenerNotifier.SESSION_ESTABLISHMENT_FAILED, e);
			return;
		}
		List unsentRequests = gatherUnsentRequests();
		if(unsentRequests.size() == 0)
			log.debug("Sending heartbeat request");
		List responses = null;
		// Armed before negotiation starts, so the delay covers connecting, sending, reading and
		// distributing.
		startTaskOfWaitingOfResponse();
        try {
            transport.startNegotiation();
            session_notifier.notify(SessionListenerNotifier.NEG_STARTED, unsentRequests);
            transport.sendRequests(unsentRequests);
            List incomingResponses = transport.readResponses();
            // On a null read the method returns without cancelling the waiting task, so the
            // not-responding event still fires unless a later exchange cancels the task first;
            // endNegotiation still runs in finally.
            if(incomingResponses == null) {
        		return;
            }
            responses = incomingResponses;
            session_notifier.notify(SessionListenerNotifier.NEG_COMPLETE, responses);
            long startTime = System.currentTimeMillis();
            (new ResponseDistributor()).distribute(responses);
            if (log.isDebugEnabled()) 
                log.debug((new StringBuffer()).append("Distribute took ").append(System.currentTimeMillis() - startTime).append("ms").toString());
            // Runs only after distribution finishes, so a slow distribution can still trigger the
            // not-responding event.
            endTaskOfWaitingOfResponse(responses);
        } catch (TransportException te) {
            log.info("Resetting session due to", te.getParentException());
            // Closes the transport, so the next dispatchRequests has to establish a new session.
            reset();
            session_notifier.notify(SessionListenerNotifier.SESSION_RESET, te);
        } finally {
            // Runs on every path after the session is established, including the early return on a
            // null read and a TransportException.
            transport.endNegotiation();
        }
	}

	void dropTransport() {
	    transport.closeSession();
	}

	void stopTimer () {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
	
    public void setSessionListener(SessionListener session_listener) {
        this.session_listener = session_listener;
    }

    public void setUISynchronizer(Synchronizer ui_sync) {
        this.ui_sync = ui_sync;
    }

    /**
     * notify keeps the event in the fields of a fresh instance and then runs it. Nothing happens while no
     * listener is set, and unknown codes are ignored.
     */
    class SessionListenerNotifier implements Runnable {
        public static final int SESSION_ESTABLISHED = 2;
        public static final int SESSION_RESET = 0;
        public static final int SESSION_RESPONDS_TIMELY = 4;
        public static final int SESSION_ESTABLISHMENT_FAILED = 1;
        public static final int SESSION_NOT_RESPONDING = 3;
        public static final int NEG_STARTED = 5;
        public static final int NEG_COMPLETE = 6;
        private int event_type;
        private Object argument;

        private SessionListenerNotifier() {}

        public void notify(int event_type, Object argument) {
            // notify is called both from the dispatching thread and from the timer thread, so each
            // event gets its own fields instead of sharing this instance's.
            SessionListenerNotifier event = new SessionListenerNotifier();
            event.event_type = event_type;
            event.argument = argument;
            if (session_listener != null)
                ui_sync.invokeAndWait(event);
        }
        
        /**
         * Overwrites this instance's fields and runs at once on the calling thread.
         */
        public void notifySync(int event_type, Object argument) {
            this.event_type = event_type;
            this.argument = argument;
            if (session_listener != null)
                run();
        }

        public void run() {
            switch (event_type) {
            case SESSION_RESET: 
                session_listener.sessionReset((TransportException) argument);
                break;
            case SESSION_ESTABLISHMENT_FAILED: 
                session_listener.establismentFailed((TransportException) argument);
                break;
            case SESSION_ESTABLISHED: 
                session_listener.establismentSucceded();
                break;
            case SESSION_NOT_RESPONDING: 
                session_listener.setSessionNotResponding(true);
                break;
            case SESSION_RESPONDS_TIMELY: 
                session_listener.setSessionNotResponding(false);
                break;
            case NEG_STARTED: 
                session_listener.negotiationStarted((List) argument);
                break;
            case NEG_COMPLETE: 
                session_listener.negotiationComplete((List) argument);
                break;
            }
        }
    }

    /**
     * Defaults to NullSynchronizer.getInstance() until setUISynchronizer replaces it.
     */
    private Synchronizer ui_sync = NullSynchronizer.getInstance();

    private class ResponseDistributor implements Runnable {

        private List responses;

        public void distribute(List responses) {
            // A null or empty list returns without calling the synchronizer.
            if (responses == null)
                return;
            this.responses = responses;
            if (responses.size() != 0)
                ui_sync.invokeAndWait(this);
        }

        public void run() {
            synchronized (mutex) {
                try {
                    distributeResponses(responses);
                } catch (Error e) {
                    log.error("Distribute failed", e);
                    throw e;
                } catch (RuntimeException e) {
                    log.error("Distribute failed", e);
                    throw e;
                } catch (Throwable t) {
                    log.error("Distribute failed", t);
                    throw new RuntimeException((new StringBuffer()).append(t.toString()).append(" ").append(t.getClass().toString()).toString());
                }
            }
        }

    }

}
