/*
 * Callback that receives the live object whose session was reset.
 */
package com.fenvetro.mobtr.model;

public interface SessionResetListener {
    void onSessionReset(LiveObject liveObject);
}
