package com.fenvetro.dxmarket.client.application.auth;

import com.fenvetro.dxmarket.api.HandshakeRequestTO;

/**
 * Lets callers add their own fields to an outgoing handshake request.
 */
public interface HandshakeFiller {
    /**
     * Fills in the handshakeRequest object with some additional info.
     *
     * @param handshakeRequest instance to be filled in
     */
    public void fillHandshakeRequest(HandshakeRequestTO handshakeRequest);
}
