/*
 * Forwards an auth-state visit to the handshake auth state handler. The authenticated case passes
 * along the session id of the handshake response given at construction.
 */
package com.fenvetro.dxmarket.client.auth

import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.api.authentication.state.AuthStateVisitor
import com.fenvetro.dxmarket.client.session.HandshakeAuthStateHandler

class AuthStateVisitorImpl(
    private val authStateHandler: HandshakeAuthStateHandler,
    private val handshakeResponse: HandshakeResponseTO,
) : AuthStateVisitor {
    override fun processAuthenticated() {
        // The session id is read from the response at visit time, not when the visitor is built.
        authStateHandler.processAuthenticated(handshakeResponse.getSessionId())
    }

    override fun processNotAuthenticated() {
        authStateHandler.processNotAuthenticated()
    }
}
