package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.util.List;

import org.apache.log4j.Category;

/**
 * Stub for inactive sessions: every event is logged and dropped.
 */
class NullSessionListener implements SessionListener {
    private static final Category log = Category.h(NullSessionListener.class);

    private static NullSessionListener INSTANCE = new NullSessionListener();

    static NullSessionListener getInstance() {
        return INSTANCE;
    }

    public void establismentFailed(TransportException e) {
        log.p("SessionListener.establismentFailed() event ignored: ", e);
    }

    public void establismentSucceded() {
        log.o("SessionListener.establismentSucceded() event ignored");
    }

    /**
     * Reports zero rather than any configured delay.
     */
    public int getDelay() {
        return 0;
    }

    public void negotiationComplete(List comments) {
        log.o("SessionListener.negotiationComplete(" + comments + ") ignored");
    }

    public void negotiationStarted(List comments) {
        log.o("SessionListener.negotiationStarted(" + comments + ") ignored");
    }

    public void sessionReset(TransportException e) {
        log.p("SessionListener.sessionReset() event ignored: ", e);
    }

    public void setSessionNotResponding(boolean isRespond) {
        log.o("SessionListener.setSessionNotResponding(" + isRespond + ") event ignored");
    }

    public void unrecoverableError(RuntimeException e) {
        log.p("SessionListener.unrecoverableError() event ignored: ", e);
    }

}
