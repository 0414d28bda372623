package com.fenvetro.mobtr.util;

/**
 * Natural ordering for the CLDC profile, which has no java.lang.Comparable.
 */
public interface Comparable {

	/**
	 * Returns a negative number, zero or a positive number as this object sorts before, together
	 * with or after o.
	 */
	int compareTo(Object o);
}
