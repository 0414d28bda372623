/*
 * Walks an ArrayList by index and can remove the element last returned by next.
 */
package com.fenvetro.mobtr.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayListIterator implements Iterator {

	private final ArrayList list;
	int cursor = 0;
	int lastRet = -1;

	public ArrayListIterator(ArrayList list) {
		this.list = list;
	}

	public boolean hasNext() {
		return cursor != list.size();
	}

	public Object next() {
		try {
			Object next = list.get(cursor);
			lastRet = cursor++;
			return next;
		} catch (IndexOutOfBoundsException e) {
			throw new NoSuchElementException();
		}
	}

	/**
	 * Allowed once per next call. Example: after next returns index 2 the cursor is 3. Removing
	 * index 2 shifts later elements down, so the cursor drops to 2 and the next call returns what
	 * was at 3.
	 */
	public void remove() {
		if (lastRet == -1)
			throw new IllegalStateException();

		try {
			list.remove(lastRet);
			if (lastRet < cursor)
				cursor--;
			lastRet = -1;
		} catch (IndexOutOfBoundsException e) {
			throw new RuntimeException(e.toString());
		}
	}
}
