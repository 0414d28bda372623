/*
 * Orders objects by their own compareTo, casting the first argument to Comparable, so a
 * non-Comparable argument throws ClassCastException; one shared INSTANCE is exposed.
 */
package com.fenvetro.mobtr.util;

public class ComparatorCmp implements Comparator {

	public static ComparatorCmp INSTANCE = new ComparatorCmp();

	private ComparatorCmp() {
	}

	public int compare(Object o1, Object o2) {
		return ((Comparable) o1).compareTo(o2);
	}
}
