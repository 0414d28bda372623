/*
 * Builds one transport per delegate, in the same order, and wraps them in a
 * SessionTransportComposite so they are tried first to last. A null array fails on its length.
 */
package com.fenvetro.mobtr.net;

public class SessionTransportFactoryComposite implements SessionTransportFactory {
	private final SessionTransportFactory[] delegates;
	public SessionTransportFactoryComposite(SessionTransportFactory[] delegates) {
		if (delegates.length == 0) throw new IllegalArgumentException();
		this.delegates = delegates;
	}

	public SessionTransport createTransport(SessionParamProvider paramProvider) {
		SessionTransport[] transports = new SessionTransport[delegates.length];
		for (int i=0; i<delegates.length; i++) {
			transports[i] = delegates[i].createTransport(paramProvider);
		}
		return new SessionTransportComposite(transports);
	}
}
