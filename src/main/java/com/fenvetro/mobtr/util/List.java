package com.fenvetro.mobtr.util;

/**
 * Indexed list of the CLDC profile, which has no java.util.List. ListTO, SortedListTO and
 * ArrayListCLDC implement it; marshallers and transports pass batches of objects through it.
 */
public interface List {

	/**
	 * Shared empty list; it cannot be changed.
	 */
	List EMPTY = UnmodifiableList.EMPTY;

	int size();

	Object getElement(int index);

	boolean addElement(Object o);
}
