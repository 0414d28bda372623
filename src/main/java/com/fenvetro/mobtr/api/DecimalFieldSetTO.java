/*
 * Holds a set of DecimalFieldEnums as bits of one long, with bit i standing for ordinal i, and
 * keeps its element count in size. Only add, remove and clear change bits and size together. The
 * Object overloads and bulk operations route into these or into the iterator's remove. Java masks
 * a long shift count to its low six bits, so ordinals map to distinct bits only up to 63.
 * Serialization writes size and then each member enum in ascending ordinal order; reading rebuilds
 * bits by calling add once per enum.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * The DecimalFieldSet contains a set of {@link DecimalFieldEnum}s.
 *
 */
public final class DecimalFieldSetTO extends TransferObject implements Set, CustomSerializable {
	private static final long serialVersionUID = 4865801415840348644L;

	/**
	 * Shared read-only empty set.
	 */
	public static final DecimalFieldSetTO EMPTY = new DecimalFieldSetTO();
	static { EMPTY.setReadOnly(); }

	/**
	 * Transient, so deserialization rebuilds it from the enums that follow in the stream. size is
	 * kept by defaultReadObject.
	 */
	transient long bits;

	int size;

	/**
	 * Returns true only if the field was newly added. Ordinal 0 is refused, so bit 0 stays clear.
	 */
	public boolean add(DecimalFieldEnum decimal_field) {
		checkReadOnly();
		int i = decimal_field.ordinal();
		if (i == 0) // ordinal 0 is never stored
			return false;
		long bit_masc = 1L << i;
		boolean not_found = (bits & bit_masc) == 0;
		bits |= bit_masc;
		if (not_found) size++;
		return not_found;
	}

	public boolean contains(DecimalFieldEnum decimal_field) {
		return contains(decimal_field.ordinal());
	}

	/**
	 * There is no ordinal 0 guard here, but bit 0 is never set by add, so removing it returns
	 * false.
	 */
	public boolean remove(DecimalFieldEnum decimal_field) {
		checkReadOnly();
		int i = decimal_field.ordinal();
		long bit_masc = 1L << i;
		boolean found = (bits & bit_masc) != 0;
		bits &= ~bit_masc;
		if (found) size--;
		return found;
	}

	/**
	 * Return array of DecimalFieldEnums on the fly.
	 */
	public Object[] toArray() {
		CharArrayOverflowHandler.INSTANCE.handle(size());
		Object[] objects = new Object[size()];
		Iterator it = iterator();
		int i = 0;
		while (it.hasNext())
			objects[i++] = it.next();
		return objects;
	}

	// ==================== implementation ====================

	boolean contains(int i) {
		// Takes a raw ordinal; DecimalFieldMapTO.putAll uses it to test indices without building
		// enums.
		return (bits & (1L << i)) != 0;
	}

	/**
	 * A non-enum argument throws ClassCastException, unlike contains and remove, which return
	 * false.
	 */
	public boolean add(Object obj) {
		return add((DecimalFieldEnum)obj);
	}

	public boolean contains(Object obj) {
		if (!(obj instanceof DecimalFieldEnum))
			return false;
		return contains((DecimalFieldEnum)obj);
	}

	public boolean remove(Object obj) {
		if (!(obj instanceof DecimalFieldEnum))
			return false;
		return remove((DecimalFieldEnum)obj);
	}

	/**
	 * If a is too short, a new array of its component type is allocated. If a is longer, a null
	 * marks the end.
	 */
	public Object[] toArray(Object a[]) {
		int n = size();
		if (a.length < n)
			a = (Object[])Array.newInstance(a.getClass().getComponentType(), n);

		Iterator it = iterator();
		for (int i = 0; i < n; i++)
			a[i] = it.next();

		if (a.length > n)
			a[n] = null;

		return a;
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		// size holds the number of enums written, and it is reset because add increments it for
		// each one.
		int old_size = size;
		size = 0;
		for (int i = 0; i < old_size; i++)
			add((DecimalFieldEnum)((DecimalFieldEnum)in.readObject()).readResolve());
	}

	private void readSelfCustom(CustomInputStream in) throws IOException {
		int old_size = size;
		size = 0;
		for (int i = 0; i < old_size; i++)
			add((DecimalFieldEnum)((DecimalFieldEnum)in.readObjectUnsafe()).readResolve());
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		out.defaultWriteObject();
		int n = 0;
		for (int i = 1; i <= DecimalFieldEnum.count(); i++)
			if (contains(i)) {
				out.writeObject(DecimalFieldEnum.valueOf(i));
				n++;
			}
		if (n != size)
			throw new InternalError("Set state is broken: size=" + size + ", set=" + this);
	}

	private void writeSelfCustom(CustomOutputStream out) throws IOException {
		int n = 0;
		for (int i = 1; i <= DecimalFieldEnum.count(); i++)
			if (contains(i)) {
				out.writeObjectUnsafe(DecimalFieldEnum.valueOf(i));
				n++;
			}
		if (n != size)
			throw new InternalError("Set state is broken: size=" + size + ", set=" + this);
	}

	/**
	 * OR-ing each result makes the method return true if at least one element was new.
	 */
	public boolean addAll(Collection c) {
		boolean modified = false;
		for (Iterator i = c.iterator(); i.hasNext();)
			modified |= add(i.next());
		return modified;
	}

	public void clear() {
		checkReadOnly();
		bits = 0;
		size = 0;
	}

	protected Object cloneInternal() {
		DecimalFieldSetTO c = new DecimalFieldSetTO();
		copySelf(c);
		return c;
	}

	/**
	 * Stops at the first element not found.
	 */
	public boolean containsAll(Collection c) {
		boolean contains_all = true;
		for (Iterator i = c.iterator(); contains_all && i.hasNext();)
			if (!contains(i.next()))
				contains_all = false;
		return contains_all;
	}

	protected void copySelf(DecimalFieldSetTO c) {
		super.copySelf(c);
		c.bits = bits;
		c.size = size;
	}

	public boolean equals(Object o) {
		// Optimize the case of comparing two DecimalFieldSetTOs
		if (o == this)
			return true;
		// Two sets of this type are compared by bits alone. Other Sets are compared by size and
		// then containsAll.
		if (o instanceof DecimalFieldSetTO)
			return ((DecimalFieldSetTO)o).bits == bits;

		if (!(o instanceof Set))
			return false;
		Set s = (Set)o;
		if (s.size() != this.size())
			return false;
		try {
			return containsAll(s);
		} catch (ClassCastException e) {
			return false;
		} catch (NullPointerException e) {
			return false;
		}
	}

	/**
	 * Sum of member ordinals: {1, 3} gives 4.
	 */
	public int hashCode() {
		int h = 0;
		for (int i = 1; i <= DecimalFieldEnum.count(); i++)
			if (contains(i))
				h += i;
		return h;
	}

	public boolean isEmpty() {
		return size == 0;
	}

	public Iterator iterator() {
		return new DecimalFieldSetTOIter(this);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
		size = in.readCompactInt();
		readSelfCustom(in);
	}

	/**
	 * Walks the smaller side. For example, with 5 members here and 2 in c, only two remove calls
	 * are made.
	 */
	public boolean removeAll(Collection c) {
		boolean modified = false;
		if (size() > c.size()) {
			for (Iterator i = c.iterator(); i.hasNext();)
				modified |= remove(i.next());
		} else {
			for (Iterator i = iterator(); i.hasNext();) {
				if (c.contains(i.next())) {
					i.remove();
					modified = true;
				}
			}
		}
		return modified;
	}

	/**
	 * Relies on the iterator's remove to keep size in step with bits.
	 */
	public boolean retainAll(Collection c) {
		boolean modified = false;
		for (Iterator i = iterator(); i.hasNext();) {
			if (!c.contains(i.next())) {
				i.remove();
				modified = true;
			}
		}
		return modified;
	}

	public int size() {
		return size;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		boolean first = true;
		for (int i = 1; i <= DecimalFieldEnum.count(); i++)
			if (contains(i)) {
				if (first)
					first = false;
				else
					sb.append(", ");
				sb.append(DecimalFieldEnum.valueOf(i).name());
			}
		sb.append(']');
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		// size goes first so readSelfCustom knows how many enums to read.
		out.writeCompactInt(size);
		writeSelfCustom(out);
	}
}
