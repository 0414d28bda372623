/*
 * Callback for a disconnect, given its source and whether the connection was lost.
 */
package com.fenvetro.dxmarket.client.model.atomic;

public interface DisconnectListener {
	
	void onDisconnect(Object source, boolean connectionLost);
}
