/*
 * Adapts the list base class to java.util.List and adds the Collection-based operations on top of
 * it; bulk removal and retention go through ArrayListIterator, while list iterators and sublists
 * are not supported and throw.
 */
package com.fenvetro.mobtr.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 *  ArrayList for J2ME
 *
 *  @see         java.util.Vector
 */
public class ArrayList extends ArrayListCLDC implements java.util.List, Cloneable {

	public ArrayList() {
		super();
	}

	public ArrayList(int length) {
		super(length);
	}

	public ArrayList(Collection c) {
		this(c.size());
		addAll(c);
	}

	public ArrayList(Object[] array) {
		super(array);
	}

	/**
	 * A shallow copy: the backing array is duplicated at its full capacity, but the elements are
	 * shared with this list.
	 */
	public Object clone() {
		try {
			ArrayList clone = new ArrayList();
			clone.size = size;
			clone.elementData = new Object[elementData.length];
			if (elementData.length > 0) System.arraycopy(this.elementData, 0, clone.elementData,
					0, this.elementData.length);
			return clone;
		} catch (Exception e) {
			throw new InternalError("This cannot happen: " + e);
		}
	}

	/**
	 * Fills a new empty list through copySelf, which does nothing here, so the result stays empty
	 * unless a subclass overrides copySelf.
	 */
	protected Object cloneInternal() {
		ArrayList copy = new ArrayList();
		copySelf(copy);
		return copy;
	}

	public boolean addAll(Collection c) {
		return addAll(size, c);
	}

	/**
	 * Keeps iteration order by advancing the index after each add; an index equal to size appends.
	 * Returns true even when c is empty.
	 */
	public boolean addAll(int index, Collection c) {
		if (index > size || index < 0)
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
		Iterator i = c.iterator();
		while (i.hasNext()) {
			this.add(index++, i.next());
		}
		return true;
	}

	public ListIterator listIterator() {
		throw new RuntimeException("subList() is not supported");
	}

	public ListIterator listIterator(int index) {
		throw new RuntimeException("subList(int) is not supported");
	}

	public java.util.List subList(int fromIndex, int toIndex) {
		throw new RuntimeException("subList(int,int) is not supported");
	}

	/**
	 * Stops at the first element not contained; an empty collection gives true.
	 */
	public boolean containsAll(Collection c) {
		Iterator e = c.iterator();
		boolean all = true;
		while (all && e.hasNext()) {
			if (!contains(e.next())) all = false;
		}
		return all;
	}

	protected void copySelf(ArrayList copy) {
	}

	public Iterator iterator() {
		return new ArrayListIterator(this);
	}

	/**
	 * Removing through the iterator keeps its cursor in step with the shifted elements, so every
	 * element c contains is removed, duplicates included.
	 */
	public boolean removeAll(Collection c) {
		boolean removed = false;

		Iterator i = iterator();
		while (i.hasNext())
			if (c.contains(i.next())) {
				i.remove();
				removed = true;
			}
		return removed;
	}

	public boolean retainAll(Collection c) {
		boolean changes = false;

		Iterator i = iterator();
		while (i.hasNext())
			if (!c.contains(i.next())) {
				i.remove();
				changes = true;
			}
		return changes;
	}
}
