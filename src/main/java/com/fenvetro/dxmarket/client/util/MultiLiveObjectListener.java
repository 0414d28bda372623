/*
 * Fans out each LiveObjectListener callback to a list of child listeners. For the callbacks with a
 * protected hook, a subclass can override that hook. Each callback and addListener synchronize on
 * this instance, so a dispatch and an addition never interleave. Callbacks run the hook first,
 * then the children in the order they were added.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fullstory.FS;

import java.util.ArrayList;
import java.util.List;

public class MultiLiveObjectListener implements LiveObjectListener {

	/**
	 * Duplicates are kept, so a listener added twice is notified twice.
	 */
	private final List<LiveObjectListener> listeners = new ArrayList<LiveObjectListener>();

	/**
	 * A null listener is logged through FS.log_e and dropped. Returns this so additions can be
	 * chained.
	 */
	public synchronized MultiLiveObjectListener addListener(LiveObjectListener listener) {
		if (listener == null) {
			FS.log_e(getClass().getSimpleName(), "Tried to add empty listener");
		} else {
			listeners.add(listener);
		}
		return this;
	}

	/**
	 * Final so subclasses cannot skip the fan-out; per-object work belongs in dataChangedImpl. A
	 * child must not call addListener from inside this loop, because modifying the ArrayList
	 * during the for-each throws ConcurrentModificationException.
	 */
	@Override
	public final synchronized void dataChanged(LiveObject data) {
		dataChangedImpl(data);

		for (LiveObjectListener listener : listeners) {
			listener.dataChanged(data);
		}
	}

	protected void dataChangedImpl(LiveObject data) {
	}

	@Override
	public final synchronized void becomeInactive(LiveObject data) {
		becomeInactiveImpl(data);

		for (LiveObjectListener listener : listeners) {
			listener.becomeInactive(data);
		}
	}

	private void becomeInactiveImpl(LiveObject data) {
	}

	@Override
	public final synchronized void becomeNotUpToDate(LiveObject data) {
		becomeNotUpToDateImp(data);

		for (LiveObjectListener listener : listeners) {
			listener.becomeNotUpToDate(data);
		}
	}
	protected void becomeNotUpToDateImp(LiveObject data) {}

	@Override
	public final synchronized void becomeUpToDate(LiveObject data) {
		becomeNotUpToDateImpl();

		for (LiveObjectListener listener : listeners) {
			listener.becomeUpToDate(data);
		}
	}

	protected void becomeNotUpToDateImpl() {}
}
