/*
 * Holds several sessions under string keys and sends lifecycle calls and change requests to one
 * active session. createNewSession registers each session with stub listener and synchronizer, and
 * the first key registered becomes active. start() activates that session: it loads the session's
 * saved state into the global LiveObjectRegistry, hands over the stored listener and UI
 * synchronizer, and starts it. stop(), or switching keys while started, passivates the session and
 * saves its registry state. setListener and setUISynchronizer must be called before activation, or
 * it throws.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.CacheStorer;
import com.fenvetro.mobtr.model.ChangeRequestListener;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.MemoryCacheStorer;
import com.fenvetro.mobtr.model.Synchronizer;

import java.util.Hashtable;

import org.apache.log4j.Category;

/**
 * Multiplexes several underlying sessions. Each session is identified by unique key.
 * Session is considered active if the appropriate key was specified via
 * setActiveSession() method. There is always only one active session, and only it
 * is stopped/started/initialized.
 * When active session is changed, the previous session is stopped, its listeners
 * are replaced by stubs and its registry state is saved; the state is restored
 * when that session becomes active again.
 */

public class MultiplexedSession implements Session, ChangeRequestListener {
    /**
     * Sessions by key; entries are only ever added, never removed.
     */
    private final Hashtable /* Session */ sessions = new Hashtable();
    /**
     * Saved registry state per session, keyed by the Session object rather than its string key;
     * written on passivation and read on activation.
     */
    private final Hashtable /* CacheStorer */ registryStates = new Hashtable();
    private final ISessionFactory sessionFactory;
    /**
     * Both start null and are handed only to the active session; activateSession throws while
     * either is unset.
     */
    private Synchronizer uiSync = null;
    private SessionListener sessionListener = null;
    /**
     * Null until the first createNewSession call, after which only setActiveSession changes it.
     */
    private String activeKey;
    /**
     * True between start() and stop(); decides whether setActiveSession swaps running sessions or
     * only changes the key.
     */
    private boolean started;

    private static final Category logger = Category.getInstance(MultiplexedSession.class);

    public MultiplexedSession(ISessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }


    /**
     * Both preconditions are checked before anything changes, so a failed activation leaves
     * registry and session untouched; a session with no saved state gets a fresh
     * MemoryCacheStorer.
     */
    private void activateSession(Session session) {
        logger.debug("Activating " + session);
        if (uiSync == null) {
            throw new IllegalStateException("UISynchronizer is not set");
        }
        if (sessionListener == null) {
            throw new IllegalStateException("SessionListener is not set");
        }
        CacheStorer state = (CacheStorer)registryStates.get(session);
        if (state == null) {
            state = new MemoryCacheStorer();
        }
        LiveObjectRegistry.getInstance().setState(state);
        session.setListener(sessionListener);
        session.setUISynchronizer(uiSync);
        session.start();
        LiveObjectRegistry.getInstance().resetSession();
    }

    /**
     * Throws instead of returning null, covering both an unset key and a key with no registered
     * session.
     */
    private Session getCheckedActiveSession() {
        if (activeKey == null) {
            throw new IllegalStateException("Active session key is null");
        }
        Session activeSession = (Session)sessions.get(activeKey);
        if (activeSession == null) {
            throw new IllegalStateException("No session for key: " + activeKey);
        }
        return activeSession;
    }

    /**
     * Reverses activateSession: the session is stopped, given the logging stubs so its later
     * events and UI tasks are dropped, and the global registry state is stored under it.
     */
    private void passivateSession(Session session) {
        logger.debug("Passivating " + session);
        session.stop();
        session.setListener(NullSessionListener.getInstance());
        session.setUISynchronizer(KillTaskSynchronizer.getInstance());
        // Read after stop(), so the saved state is the registry as this session left it.
        CacheStorer registryState = LiveObjectRegistry.getInstance().getState();
        registryStates.put(session, registryState);
    }

    public void changeRequested(LiveObject obj) {
        // By definition, the only ChangeRequestListener can be active session
        Session activeSession = getCheckedActiveSession();
        // A session that cannot take change requests makes this throw rather than lose the change.
        if (activeSession instanceof ChangeRequestListener) {
            ((ChangeRequestListener)activeSession).changeRequested(obj);
        } else {
            throw new IllegalStateException("MultiplexedSession contains incorrect session instance (ChangeRequestListener not implemented)");
        }
    }

    /**
     * The new session gets the stubs at once, so it stays silent until activated; a duplicate key
     * throws after the factory call and keeps the existing entry.
     */
    public void createNewSession(String sessionKey, SessionParamProvider sessionParams) {
        Session session = sessionFactory.createSession(LiveObjectRegistry.getInstance(), sessionParams);
        session.setListener(NullSessionListener.getInstance());
        session.setUISynchronizer(KillTaskSynchronizer.getInstance());
        Object oldSession = sessions.get(sessionKey);
        if (oldSession == null) {
            sessions.put(sessionKey, session);
            logger.debug("New session added: " + sessionKey);
            // This lets start() work without any setActiveSession call.
            if (activeKey == null) {
                activeKey = sessionKey;
            }
        } else {
            throw new IllegalStateException("Session for key " + sessionKey + " has already been created");
        }
    }


    /**
     * The current key is a no-op, and before start() only the key changes. An unknown key throws
     * before the current session is passivated or activeKey is replaced.
     */
    public void setActiveSession(String activeKey) {
        logger.debug("Changing active session to " + activeKey + ", current session is " + this.activeKey);
        if (activeKey == null) {
            throw new NullPointerException("Can't set active session to null");
        }
        if (!activeKey.equals(this.activeKey)) {
            if (sessions.get(activeKey) == null) {
                throw new IllegalStateException("No session for key: " + activeKey);
            }
            //  stop current active session
            if (started) {
                Session currentSession = getCheckedActiveSession();
                logger.debug("Passivating session " + this.activeKey);
                passivateSession(currentSession);
            }
            // Example: while started with key a active, switching to b passivates a, then sets the
            // key to b, then activates b.
            this.activeKey = activeKey;
            Session newActiveSession = getCheckedActiveSession();
            if (started) {
                logger.debug("Activating session " + this.activeKey);
                activateSession(newActiveSession);
            }
        }
    }

    public void setListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    public void setUISynchronizer(Synchronizer sync) {
        this.uiSync = sync;
    }

    /**
     * started is set only after activation succeeds, so a start that throws can be retried.
     */
    public void start() {
        if (started) {
            throw new IllegalStateException("Already started");
        }
        activateSession(getCheckedActiveSession());
        started = true;
    }

    /**
     * started is cleared before passivation runs.
     */
    public void stop() {
        if (!started) {
            throw new IllegalStateException("Already stopped");
        }
        started = false;
        passivateSession(getCheckedActiveSession());
    }

}
