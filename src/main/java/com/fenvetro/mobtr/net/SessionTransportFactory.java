package com.fenvetro.mobtr.net;

/**
 * Creates the transport a session talks through.
 */
public interface SessionTransportFactory {

	SessionTransport createTransport(SessionParamProvider paramProvider);
}
