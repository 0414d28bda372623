/*
 * Holds one login-flow flag saying whether network state changes should be ignored. It starts
 * false, and the plain setter sends no dataChanged notification.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

public class LoginDataHolder extends DataHolder {

	private boolean ignoreNetStateChange = false;

	public LoginDataHolder(DXMarketApplication app) {
		super(app);
	}

	public boolean isIgnoreNetStateChange() {
		return ignoreNetStateChange;
	}

	public void setIgnoreNetStateChange(boolean ignoreNetStateChange) {
		this.ignoreNetStateChange = ignoreNetStateChange;
	}
}
