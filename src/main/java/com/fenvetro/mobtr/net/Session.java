/*
 * Lets a caller attach a listener and synchronizer, then start and stop a session.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.model.Synchronizer;

public interface Session {
    void setListener(SessionListener listener);
    void setUISynchronizer(Synchronizer ui_sync);
    void start();
    void stop();
}
