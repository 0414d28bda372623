/*
 * Base for one-shot request actions. A subclass supplies the live object and the change request.
 * This class takes the registry, synchronizer and state holder from an AtomicRequestContext, and
 * names each run with a shared counter.
 */
package com.fenvetro.dxmarket.client.model.atomic;

import com.fenvetro.dxmarket.client.application.ApplicationStateHolder;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.atomic.AtomicRequestPerformer;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractAtomicRequestPerformer extends AtomicRequestPerformer {
	/**
	 * Static, so every subclass and instance draws from one counter, and keys run Action1, Action2
	 * and onward across all actions.
	 */
	private static final AtomicInteger ID = new AtomicInteger(1);
	
	private final ApplicationStateHolder stateHolder;

	public AbstractAtomicRequestPerformer(AtomicRequestContext context, LiveObjectListener listener) {
		super(context.getRegistry(), listener, context.getSynchronizer());
		stateHolder = context.getStateHolder();
	}
		
	public boolean execute() {
		return performRequest("Action" + ID.getAndIncrement());
	}
	
	protected final ApplicationStateHolder getStateHolder() {
		return stateHolder;
	}
	
	@Override
	protected boolean isConnected() {
		// Only the NET_CONNECTED state counts as connected.
		return stateHolder.getCurrentNetState() == ApplicationStateHolder.NET_CONNECTED;
	}
}
