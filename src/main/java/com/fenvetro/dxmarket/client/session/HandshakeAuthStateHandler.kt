/*
 * Extends the unsupported-state callback with callbacks for authenticated and not-authenticated
 * handshake outcomes.
 */
package com.fenvetro.dxmarket.client.session

interface HandshakeAuthStateHandler : UnsupportedHandshakeAuthStateHandler {

	fun processAuthenticated(sessionId: Int)

	fun processNotAuthenticated()
}
