package com.fenvetro.dxmarket.client.session

/**
 * Handler to process unsupported handshake authentication state.
 */
interface UnsupportedHandshakeAuthStateHandler {

    /**
     * Method to notify handler about unknown state occurred.
     */
    fun processUnsupportedState()

}
