/*
 * Forwards application state changes to a listener that is held only weakly, so registering this
 * wrapper does not keep that listener reachable. Once the listener has been collected, the next
 * notification removes the wrapper from the application's state listeners.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.ApplicationStateListener;

import java.lang.ref.WeakReference;

public class WeakAppStateListenerWrapper implements ApplicationStateListener {

	private final DXMarketApplication app;
	private final WeakReference<ApplicationStateListener> weakListener;

	public WeakAppStateListenerWrapper(DXMarketApplication app, ApplicationStateListener l) {
		this.app = app;
		this.weakListener = new WeakReference<ApplicationStateListener>(l);
	}

	@Override
	public void stateChanged(int oldState, int newState) {
		ApplicationStateListener l = weakListener.get();
		if(l == null) {
			app.getState().removeStateListener(this);
		} else {
			l.stateChanged(oldState, newState);
		}
	}
}
