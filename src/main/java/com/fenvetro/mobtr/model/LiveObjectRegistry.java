/*
 * Process-wide registry of live objects keyed by id in a Hashtable and reached through
 * getInstance. It hands the single change-request listener to every registered object, pushes
 * session resets to all of them, and saves or restores their response state through a CacheStorer.
 * Registering an object, setting the listener and resetting the session all end with each affected
 * object firing its change request if it has a pending diff.
 */
package com.fenvetro.mobtr.model;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class LiveObjectRegistry {

	private final Hashtable objects = new Hashtable();

	private static final LiveObjectRegistry INSTANCE = new LiveObjectRegistry();

	private ChangeRequestListener cr_listener;

	public static LiveObjectRegistry getInstance() {
		return INSTANCE;
	}

	public LiveObject getLiveObject(String id) {
		return (LiveObject) objects.get(id);
	}

	public Vector getLiveObjects() {
		Vector result = new Vector(objects.size());
		for (Enumeration e = objects.elements(); e.hasMoreElements();) {
			result.addElement(e.nextElement());
		}
		return result;
	}

	/**
	 * Copies each object's full current response into a new MemoryCacheStorer; storeObjects
	 * instead writes diffed copies to the store it is given.
	 */
	public CacheStorer getState() {
	    CacheStorer storer = new MemoryCacheStorer();
	    Vector v = getLiveObjects();
	    for(int i = 0; i < v.size(); i++) {
	        ((LiveObject) v.elementAt(i)).storeResponseState(storer);
	    }
	    return storer;
	}

	public boolean isEmpty() {
		for (Enumeration e = objects.elements(); e.hasMoreElements();) {
			LiveObject object = (LiveObject) e.nextElement();
			// True only when every pending request is empty; an empty registry also counts as
			// empty.
			if (!object.getLastRequest().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	public void register(LiveObject o) {
		// The listener is set before the object is stored and fired, so a pending diff that exists
		// at registration is reported at once; registering the same id twice replaces the earlier
		// object.
		o.setChangeRequestListener(cr_listener);
		objects.put(o.getId(), o);
		o.fireChangeRequestedIfNeeded();
	}

	public void resetSession() {
		for (Enumeration e = objects.elements(); e.hasMoreElements();) {
			((LiveObject) e.nextElement()).resetSession();
		}
	}

	public void setChangeRequestListener(ChangeRequestListener cr_l) {
		// Only one listener may be set at a time; set null first to clear it before installing
		// another.
		if (cr_listener != null && cr_l != null) {
			throw new IllegalStateException("Change request listner is already set -- it can be only one in the system!");
		}
		cr_listener = cr_l;

		for (Enumeration e = objects.elements(); e.hasMoreElements();) {
			((LiveObject) e.nextElement()).setChangeRequestListener(cr_l);
		}

		// Marks every object for a session reset, so the next retrieved diff is a full request.
		resetSession();

		if (cr_l != null) {
			for (Enumeration e = objects.elements(); e.hasMoreElements();) {
				((LiveObject) e.nextElement()).fireChangeRequestedIfNeeded();
			}
		}
	}

	public void setState(CacheStorer storer) {
	    Vector v = getLiveObjects();
	    for(int i = 0; i < v.size(); i++) {
	        ((LiveObject) v.elementAt(i)).applyResponseState(storer);
	    }
	}

	public void storeObjects(CacheStorer store) {
		for (Enumeration e = objects.elements(); e.hasMoreElements();) {
			((LiveObject) e.nextElement()).storeResponseFinal(store);
		}
	}

	public void unregister(String id) {
		LiveObject o = (LiveObject) objects.remove(id);
		if (o != null) {
			o.setChangeRequestListener(null);
		}
	}
}
