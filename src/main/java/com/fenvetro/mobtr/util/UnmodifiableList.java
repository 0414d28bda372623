package com.fenvetro.mobtr.util;

/**
 * Read-only view of a {@link List}; adding through it throws UnsupportedOperationException.
 */
public class UnmodifiableList implements List {

	/**
	 * Shared empty list.
	 */
	public static final UnmodifiableList EMPTY = new UnmodifiableList(new ArrayListCLDC(0));

	private final List list;

	public UnmodifiableList(List list) {
		if (list == null)
			throw new NullPointerException();
		this.list = list;
	}

	public int size() {
		return list.size();
	}

	public Object getElement(int index) {
		return list.getElement(index);
	}

	public boolean addElement(Object o) {
		throw new UnsupportedOperationException();
	}

	public String toString() {
		return list.toString();
	}
}
