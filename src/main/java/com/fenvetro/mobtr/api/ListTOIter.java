/*
 * Walks a ListTO by reading its data array and size fields directly, keeping a cursor (next)
 * between elements and the index of the element last returned (last), which remove and set act on;
 * add, remove and set delegate to the list's own methods, so its read-only, null and bounds checks
 * still apply.
 */
package com.fenvetro.mobtr.api;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * List iterator over a {@link ListTO}.
 */
class ListTOIter implements ListIterator, Iterator {
    private ListTO listTO;
    private int next;
	private int last = -1;

    public ListTOIter(ListTO listTO) {
        super();
        this.listTO = listTO;
    }

    public ListTOIter(ListTO listTO, int index) {
        super();
        this.listTO = listTO;
        next = index;
    }

	public void add(Object o) {
		listTO.add(next++, o);
		last =-1;
	}

    public boolean hasNext() {
        return next < listTO.size;
    }

    public boolean hasPrevious() {
        return next > 0;
    }

    public Object next() {
        int i = next;
        if (i >= listTO.size)
            throw new NoSuchElementException();
        next++;
		return listTO.data[last = i];
    }

    public int nextIndex() {
        return next;
    }

    public Object previous() {
        if (next <= 0)
            throw new NoSuchElementException();
		--next;
		return listTO.data[last = next];
    }

    public int previousIndex() {
        return next - 1;
    }

    public void remove() {
        if (next <= 0 || next > listTO.size)
            throw new IllegalStateException();
		listTO.remove(last);
		// After next(), last is next - 1, so the cursor steps back one; after previous(), last
		// equals next and the cursor stays.
		if (last < next)
			next--;
		last = -1;
    }

    public void set(Object o) {
	    listTO.set(last, o);
    }
}
