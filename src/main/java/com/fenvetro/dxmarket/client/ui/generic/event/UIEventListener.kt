/*
 * Receives a possibly null UI event and returns a Boolean result.
 */
package com.fenvetro.dxmarket.client.ui.generic.event

interface UIEventListener {
    fun onEvent(event: UIEvent?): Boolean
}
