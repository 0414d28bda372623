package com.fenvetro.mobtr.api;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over a {@link SortedListTO} in sort order. Removing through it goes through
 * {@link SortedListTO#remove(int)}, so the removal is recorded in the list's diff.
 */
class SortedListTOIterator implements Iterator {
	private final SortedListTO list;
	private int next;
	private int last = -1;

	SortedListTOIterator(SortedListTO list) {
		this.list = list;
	}

	public boolean hasNext() {
		return next < list.size();
	}

	public Object next() {
		if (next >= list.size())
			throw new NoSuchElementException();
		return list.getTransferObject(last = next++);
	}

	/**
	 * Allowed once per next().
	 */
	public void remove() {
		if (last < 0)
			throw new IllegalStateException();
		list.remove(last);
		next = last;
		last = -1;
	}
}
