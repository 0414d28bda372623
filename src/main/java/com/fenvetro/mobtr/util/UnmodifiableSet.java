package com.fenvetro.mobtr.util;

import java.util.Collection;
import java.util.Set;

/**
 * Read-only set view. The wrapped collection must hold no duplicates; equality follows the
 * java.util.Set contract.
 */
class UnmodifiableSet extends UnmodifiableCollection implements Set {

	UnmodifiableSet(Collection c) {
		super(c);
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof Set))
			return false;
		Collection other = (Collection) o;
		return other.size() == size() && containsAll(other);
	}

	public int hashCode() {
		int h = 0;
		for (java.util.Iterator i = iterator(); i.hasNext();) {
			Object e = i.next();
			if (e != null)
				h += e.hashCode();
		}
		return h;
	}
}
