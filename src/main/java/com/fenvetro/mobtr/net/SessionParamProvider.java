/*
 * Supplies the socket address, server URL and marshaller that a transport needs.
 */
package com.fenvetro.mobtr.net;

import com.fenvetro.mobtr.api.Marshaller;

import java.io.IOException;

public interface SessionParamProvider {
    String getSocketAddress();
    String getServerURL() throws IOException;
    Marshaller getMarshaller();
}
