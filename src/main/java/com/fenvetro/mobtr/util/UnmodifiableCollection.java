/*
 * Lets callers read a Collection without changing it through this wrapper. Every query forwards to
 * the wrapped collection, so changes made to that collection directly still show through the view.
 */
package com.fenvetro.mobtr.util;

import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only view of a collection: queries go to the wrapped collection, every change throws
 * UnsupportedOperationException.
 */
class UnmodifiableCollection implements Collection {

	/**
	 * Holds the wrapped collection itself, not a copy.
	 */
	final Collection c;

	UnmodifiableCollection(Collection c) {
		// Rejecting null here makes a missing collection fail at construction rather than at the
		// first query.
		if (c == null)
			throw new NullPointerException();
		this.c = c;
	}

	public int size() {
		return c.size();
	}

	public boolean isEmpty() {
		return c.isEmpty();
	}

	public boolean contains(Object o) {
		return c.contains(o);
	}

	public Object[] toArray() {
		return c.toArray();
	}

	public Object[] toArray(Object[] a) {
		return c.toArray(a);
	}

	public String toString() {
		return c.toString();
	}

	public Iterator iterator() {
		// The wrapped iterator is not handed out directly, because its remove() would change the
		// wrapped collection.
		final Iterator i = c.iterator();
		return new Iterator() {
			public boolean hasNext() {
				return i.hasNext();
			}

			public Object next() {
				return i.next();
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	public boolean add(Object o) {
		throw new UnsupportedOperationException();
	}

	public boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}

	public boolean containsAll(Collection coll) {
		return c.containsAll(coll);
	}

	public boolean addAll(Collection coll) {
		throw new UnsupportedOperationException();
	}

	public boolean removeAll(Collection coll) {
		throw new UnsupportedOperationException();
	}

	public boolean retainAll(Collection coll) {
		throw new UnsupportedOperationException();
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}
}
