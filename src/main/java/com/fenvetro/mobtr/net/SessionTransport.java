/*
 * Defines a session's lifecycle and one exchange. A negotiation is startNegotiation, sendRequests,
 * then readResponses, and it is closed by endNegotiation.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.util.List;

public interface SessionTransport {

	void setSessionTransportListener(SessionTransportListener listener);

	boolean establishSession() throws TransportException;
	void closeSession();
	boolean isSessionEstablished();
	
	void startNegotiation() throws TransportException;
	void sendRequests(List requests) throws TransportException;
	List readResponses() throws TransportException;
    void endNegotiation();
}
