package com.fenvetro.mobtr.model;

/**
 * Notified when a live object has applied a new response from the server.
 */
public interface UpdateResponseListener {

	void updateReceived(LiveObject liveObject);
}
