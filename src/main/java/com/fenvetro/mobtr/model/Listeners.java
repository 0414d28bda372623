package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.util.ArrayOverflowHandler;

/**
 * The listener list for temporary use by API classes.
 * The instances of this class are used to store listeners and fire appropriate events.
 * The exact event firing process is implementation specific.
 */
public class Listeners {

	/**
	 * Copy-on-write: the array is never changed in place, only replaced under the lock, so
	 * fireEvent can walk a snapshot without locking.
	 */
	private volatile Listener[] listeners = new Listener[0];

	private static int indexOf(Listener l, Listener[] la) {
		int idx = -1;

		for (int i = 0; i < la.length && idx == -1; i++) {
			// Matches by equals, so a new adapter wrapping the same listener finds the registered
			// one.
			if (la[i].equals(l)) {
				idx = i;
			}
		}
		return idx;
	}

	private static Listener[] removeElementAt(int idx, Listener[] la) {
		Listener new_la[];
		// idx must be within [0, la.length); the result is one element shorter, with order kept.
		if (idx >= la.length) {
			throw new ArrayIndexOutOfBoundsException(idx + " >= " + la.length);
		} else if (idx < 0) {
			throw new ArrayIndexOutOfBoundsException(idx);
		} else if (idx >= 0) {
			new_la = new Listener[la.length - 1];
			System.arraycopy(la, 0, new_la, 0, idx);
			if (idx < la.length - 1) {
				System.arraycopy(la, idx + 1, new_la, idx, la.length - idx - 1);
			}
			return new_la;
		} else {
			return la;
		}
	}

	public synchronized void add(Listener listener) {
		if (listener == null) {
			throw new NullPointerException("Listener is null");
		}
		//Avoid double-adding the same listener
		if (indexOf(listener, listeners) == -1) {
			// The grown length is checked before the new array is allocated.
			ArrayOverflowHandler.INSTANCE.handle(listeners.length + 1);
		    //Ensure new reference is stored to listeners var to publish it correctly
		    //in case of multithreaded updates
			Listener[] new_listeners = new Listener[listeners.length + 1];
			System.arraycopy(listeners, 0, new_listeners, 0, listeners.length);
			new_listeners[listeners.length] = listener;
			listeners = new_listeners;
		}
	}

	public void fireEvent(Object event) {
		// Listeners added or removed during this pass do not affect it.
		Listener[] local_listeners = listeners; //make local snapshot to allow safe listeners removal
		for (int i = 0; i < local_listeners.length; i++) {
			local_listeners[i].fireEvent(event);
		}
	}

	/**
	 * Returns false when the listener was not registered.
	 */
	public synchronized boolean remove(Listener listener) {
		if (listener == null) {
			throw new NullPointerException("Listener is null");
		}
		int idx = indexOf(listener, listeners);
		if (idx != -1) {
			//Ensure new reference is stored to listeners var to publish it correctly
			//in case of multithreaded updates
			listeners = removeElementAt(idx, listeners);
			return true;
		}
		return false;
	}

	public int size() {
		return listeners.length;
	}
}
