/*
 * RequestManager that drops both callbacks, behaving the same as RequestManager.DEFAULT.
 */
package com.fenvetro.dxmarket.client.model.atomic.manager;

public class EmptyRequestManager implements RequestManager {
	@Override
	public void onRequest(String key) {
		// do nothing
	}

	@Override
	public void onResponse(String key) {
		// do nothing
	}
}
