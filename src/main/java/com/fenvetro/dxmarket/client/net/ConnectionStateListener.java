/*
 * Callbacks for a session becoming active, being reset, or going inactive.
 */
package com.fenvetro.dxmarket.client.net;

public interface ConnectionStateListener {

    void onSessionActive();

    void onSessionReset();

    void onSessionInactive();
}
