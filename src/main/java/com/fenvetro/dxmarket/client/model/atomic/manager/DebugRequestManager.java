/*
 * RequestManager whose start and finish callbacks both ignore the key and do nothing.
 */
package com.fenvetro.dxmarket.client.model.atomic.manager;

public class DebugRequestManager implements RequestManager {

	@Override
	public void onRequest(String key) {
		// do nothing
	}

	@Override
	public void onResponse(String key) {
		// do nothing
	}
}
