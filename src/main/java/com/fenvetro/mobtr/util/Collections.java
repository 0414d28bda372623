/*
 * Offers read-only views through static factories that pass the given collection to
 * UnmodifiableCollection or UnmodifiableSet; the private constructor keeps the class from being
 * instantiated.
 */
package com.fenvetro.mobtr.util;

import java.util.Collection;
import java.util.Set;

/**
 *  Compatibility with java.util.Collections
 *
 *  @see java.util.Collections
 */
public class Collections {

	private Collections() {}

	public static Collection unmodifiableCollection(Collection c) {
		return new UnmodifiableCollection(c);
	}

	public static Set unmodifiableSet(Collection c) {
		return new UnmodifiableSet(c);
	}
}
