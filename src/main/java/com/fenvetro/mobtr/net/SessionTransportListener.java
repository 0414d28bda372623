package com.fenvetro.mobtr.net;

/**
 * Told by a {@link SessionTransport} that a batch of responses can be taken with
 * {@link SessionTransport#readResponses()}.
 */
public interface SessionTransportListener {

	void onResponseAvailable();
}
