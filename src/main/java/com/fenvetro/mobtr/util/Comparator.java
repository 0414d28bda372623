package com.fenvetro.mobtr.util;

/**
 * Ordering of two objects for the CLDC profile, which has no java.util.Comparator.
 */
public interface Comparator {

	/**
	 * Returns a negative number, zero or a positive number as o1 sorts before, together with or
	 * after o2.
	 */
	int compare(Object o1, Object o2);
}
