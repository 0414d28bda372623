/*
 * SessionListener stub whose callbacks only log a warning and change no state. MultiplexedSession
 * gives its one shared instance to each new session and to each passivated one, so events from
 * inactive sessions are logged and dropped.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.util.List;

import org.apache.log4j.Category;

class NullSessionListener implements SessionListener {
    private static final Category log = Category.getInstance(NullSessionListener.class);

    private static NullSessionListener INSTANCE = new NullSessionListener();

    static NullSessionListener getInstance() {
        return INSTANCE;
    }

    public void establismentFailed(TransportException e) {
        log.warn("SessionListener.establismentFailed() event ignored: ", e);
    }

    public void establismentSucceded() {
        log.warn("SessionListener.establismentSucceded() event ignored");
    }

    /**
     * Unlike the event methods, this getter logs nothing and always answers 0.
     */
    public int getDelay() {
        return 0;
    }

    public void negotiationComplete(List comments) {
        log.warn("SessionListener.negotiationComplete(" + comments + ") ignored");
    }

    public void negotiationStarted(List comments) {
        log.warn("SessionListener.negotiationStarted(" + comments + ") ignored");
    }

    public void sessionReset(TransportException e) {
        log.warn("SessionListener.sessionReset() event ignored: ", e);
    }

    public void setSessionNotResponding(boolean isRespond) {
        log.warn("SessionListener.setSessionNotResponding(" + isRespond + ") event ignored");
    }

    /**
     * The exception is logged with its stack trace and then discarded.
     */
    public void unrecoverableError(RuntimeException e) {
        log.warn("SessionListener.unrecoverableError() event ignored: ", e);
    }

}
