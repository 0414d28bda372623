/*
 * Groups logging hooks for handshake authentication, requests and resets; every function body,
 * including the private log helper, is empty, so calls have no effect.
 */
package com.fenvetro.dxmarket.client.session

import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum

object HandshakeLogger {

    private fun log(msg: String) {
    }

    fun logHandshakeAuthenticated(sessionId: Int) {
    }

    fun logRequestHandshake(sessionId: Int) {
    }

    fun logRequestHandshakeSync(sessionId: Int, language: MarketsLanguageEnum?) {
    }

    fun logResetHandshake() {
    }
}
