/*
 * Acts as one transport built from several, tried in array order, where the first that establishes
 * a session serves every later call. currentTransport is -1 while none is chosen, and the
 * negotiation methods then throw IllegalStateException. The listener is handed to a transport only
 * when it wins establishment, so a listener set later does not reach an already established
 * transport.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.util.List;

public class SessionTransportComposite implements SessionTransport {
	private final SessionTransport[] transports;
	private int currentTransport = -1;
	private volatile SessionTransportListener listener;
	public SessionTransportComposite(SessionTransport[] transports) {
		if(transports == null || transports.length == 0)
			throw new IllegalArgumentException("Array of transports is empty or null");
		this.transports = transports;
	}

	private void checkEstablished() {
		if (currentTransport<0)
			throw new IllegalStateException("SessionTransportComposite: session is not established");
	}
	public void closeSession() {
		if (currentTransport>=0)
			transports[currentTransport].closeSession();
	}

	public void endNegotiation() {
		checkEstablished();
		transports[currentTransport].endNegotiation();
	}
	public boolean establishSession() throws TransportException {
		// Each attempt starts again from the first transport, even if a later one served before.
		currentTransport = 0;
		TransportException lastException = null;
		while (currentTransport<transports.length) {
			try {
				if(transports[currentTransport].establishSession()) {
					transports[currentTransport].setSessionTransportListener(listener);
					return true;
				}
			} catch (TransportException t) {
				lastException = t;
			}
			currentTransport++;
		}
		// For example, with three transports where the first throws, the second returns false and
		// the third throws, the third's exception is rethrown; false is returned only when no
		// transport threw.
		currentTransport = -1;
		if (lastException != null) throw lastException;
		return false;
	}
	public boolean isSessionEstablished() {
		// closeSession leaves the index set, so after a close this relies on the chosen transport
		// reporting itself closed.
		return currentTransport>=0 && transports[currentTransport].isSessionEstablished();
	}
	public List readResponses() throws TransportException {
		checkEstablished();
		return transports[currentTransport].readResponses();
	}
	public void sendRequests(List requests) throws TransportException {
		checkEstablished();
		transports[currentTransport].sendRequests(requests);
	}
	public void setSessionTransportListener(
			SessionTransportListener listener) {
		this.listener = listener;
	}
	public void startNegotiation() throws TransportException {
		checkEstablished();
		transports[currentTransport].startNegotiation();
	}
}
