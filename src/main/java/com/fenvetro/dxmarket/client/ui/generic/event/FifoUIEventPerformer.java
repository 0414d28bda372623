/*
 * Dispatches UI events to weakly held listeners from head to tail, stopping at the first one whose
 * onEvent returns true. New listeners go to the tail. Entries whose listener was garbage-collected
 * are dropped during dispatch or removal.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

import java.lang.ref.WeakReference;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingDeque;

public class FifoUIEventPerformer implements UIEventPerformer {

	/**
	 * Only weak references are stored, so a listener with no other strong reference can vanish and
	 * stop receiving events.
	 */
	private final Deque<WeakReference<UIEventListener>> listenerQueue = new LinkedBlockingDeque<>();

	@Override
	public void addListener(UIEventListener listener) {
		listenerQueue.offer(new WeakReference<>(listener));
	}

	/**
	 * Hook that lets a subclass keep running later listeners even after one reports the event
	 * handled.
	 */
	protected boolean continueExecution(boolean processed) {
		return !processed;
	}

	@Override
	public void fireEvent(UIEvent event) {
		if (event == null) {
			return;
		}
		forwardEvent(null, event);
	}

	@Override
	public boolean forwardEvent(UIEventListener listener, UIEvent event) {
		if (event == null) {
			return true;
		}
		// Returns the answer of the last listener reached. It stays false when there are no
		// listeners, or when the last entry reached is the skipped forwarder.
		boolean result = false;
		Iterator<WeakReference<UIEventListener>> iterator = listenerQueue.iterator();
		while (iterator.hasNext() && continueExecution(result)) {
			WeakReference<UIEventListener> weakRef = iterator.next();
			UIEventListener handler = weakRef.get();
			if (handler == null) {
				iterator.remove();
				continue;
			}
			// the forwarding listener itself is skipped and counts as not handled
			if (handler.equals(listener)) {
				result = false;
				continue;
			}
			result = handler.onEvent(event);
		}
		return result;
	}

	protected Deque<WeakReference<UIEventListener>> getListenerQueue() {
		return listenerQueue;
	}

	public int getSize() {
		return listenerQueue.size();
	}

	@Override
	public void removeAllListeners() {
		listenerQueue.clear();
	}

	@Override
	public void removeListener(UIEventListener listener) {
		for (Iterator<WeakReference<UIEventListener>> iterator = listenerQueue.iterator(); iterator.hasNext(); ) {
			WeakReference<UIEventListener> weakRef = iterator.next();
			UIEventListener handler = weakRef.get();
			if (handler == null || handler.equals(listener)) {
				iterator.remove();
			}
		}
	}
}
