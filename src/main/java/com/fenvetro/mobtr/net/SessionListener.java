/*
 * Receives session events: establishment, reset, responsiveness and negotiation start and end.
 * getDelay sets the wait before a not-responding report.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.util.List;

public interface SessionListener {
    int getDelay();
    void sessionReset(TransportException transportexception);
    void establismentFailed(TransportException transportexception);
    void establismentSucceded();
    void setSessionNotResponding(boolean flag);
    void negotiationStarted(List list);
    void negotiationComplete(List list);
    void unrecoverableError(RuntimeException e);
}
