/*
 * Holds, in final fields set once, the registry, synchronizer, state holder and disconnect
 * listener that atomic actions need, so that one instance can be passed to each action
 * constructor.
 */
package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.mobtr.model.LiveObjectRegistry;
import com.fenvetro.mobtr.model.Synchronizer;

public class AtomicRequestContext {
	
	private final LiveObjectRegistry registry;
	private final Synchronizer synchronizer;
	private final ApplicationStateHolder stateHolder;
	private final DisconnectListener disconnectListener;
	
	/**
	 * No argument is checked for null. A null fails only later, when an action reads it, for
	 * example when isConnected reads the state holder.
	 */
	public AtomicRequestContext(LiveObjectRegistry registry, Synchronizer synchronizer, ApplicationStateHolder stateHolder, DisconnectListener disconnectListener) {
		this.registry = registry;
		this.synchronizer = synchronizer;
		this.stateHolder = stateHolder;
		this.disconnectListener = disconnectListener;
	}

	public DisconnectListener getDisconnectListener() {
		return disconnectListener;
	}
	
	public LiveObjectRegistry getRegistry() {
		return registry;
	}

	public ApplicationStateHolder getStateHolder() {
		return stateHolder;
	}

	public Synchronizer getSynchronizer() {
		return synchronizer;
	}
}
