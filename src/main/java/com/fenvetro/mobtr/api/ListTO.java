package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.util.ArrayOverflowHandler;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * List of transfer objects.
 * Preserves initial order of transfer objects.
 * Supports identical transfer objects as list elements.
 */
public class ListTO
    extends DiffableObject
    implements List, com.fenvetro.mobtr.util.List, CustomSerializable
{
    private static final long serialVersionUID = 69047171375871742L;

    private static final int DEFAULT_CAPACITY = 10;

	private static final TransferObject[] EMPTY_TRANSFER_OBJECTS = new TransferObject[0];

	/**
	 * Shared empty instance returned by getEmptyInstance(); it is marked read-only once here, so
	 * every mutator that calls checkReadOnly() or ensureCapacity() fails on it.
	 */
	public static final ListTO EMPTY = new ListTO(0);
	static {
		EMPTY.setReadOnly();
	}

	/**
     * Storage of TransferObjects; only the first <code>size</code> values are used.
     */
    transient TransferObject[] data;

	/**
	 * Number of stored objects.
     */
    int size;

	// with default capacity of 10
    public ListTO() {
        // Shares the zero-length array; the first ensureCapacity() call grows it to at least
        // DEFAULT_CAPACITY (10).
        data = EMPTY_TRANSFER_OBJECTS;
    }

	/**
	 * Specifies capacity of this list.
     * If <code>capacity == 0</code> then initial capacity would be set to default value.
     * @param capacity capacity of this list
     * @see ArrayOverflowHandler
     */
    public ListTO(int capacity) {
        // Capacity goes through the overflow handler before the array is allocated; zero reuses
        // the shared empty array.
        CharArrayOverflowHandler.INSTANCE.handle(capacity);
        data = capacity == 0 ? EMPTY_TRANSFER_OBJECTS : new TransferObject[capacity];
    }

    public ListTO(Collection c) {
        super();
        // Size is taken from the collection up front and the array is sized exactly to it; a null
        // element throws NullPointerException and a non-TransferObject throws ClassCastException.
        size = c.size();
        CharArrayOverflowHandler.INSTANCE.handle(size);
        data = new TransferObject[size];
        int i = 0;
        for (Iterator it = c.iterator(); it.hasNext(); ) {
            Object o = it.next();
            if (o == null)
                throw new NullPointerException();
            data[i++] = (TransferObject)o;
        }
    }

	/**
	 * Marks this list readonly and specifies the element class of this list. Does nothing if this list was already
     * readonly with the same element class; otherwise throws an exception in case if the elements in the list
     * don't belong to specified class.
     */
	public void setReadOnly(Class element_class) {
		// setReadOnly() runs first, so the list stays read-only even if the element check below
		// throws. The check runs on first marking or when the requested class differs.
		if (setReadOnly() || this.element_class != element_class) {
			for (int i = 0; i < size; i++) {
				if (!element_class.isInstance(data[i])) {
					String cn = data[i] == null ? "null" : data[i].getClass().getName();
					throw new ClassCastException("Required class: " + element_class.getName() + ", but found element: " + cn);
				}
			}
			this.element_class = element_class;
		}
	}

	/**
	 * Override to mark all elements readonly
     */
	public boolean setReadOnly() {
		// Elements are marked only when this call changes the list's own state; null elements are
		// skipped.
		if (super.setReadOnly()) {
			for (int i = 0; i < size; ++i) {
				TransferObject e = data[i];
				if (e != null)
				    e.setReadOnly();
			}
			return true;
		}
		return false;
	}

	/**
	 * Transient class of elements of this list, set by {@link #setReadOnly(Class)}.
     * Null by default.
     */
	transient Class element_class;

	/**
	 * Reserialization
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
		// Restores size (data is transient); exactly size elements follow, in the order
		// writeObject wrote them.
		in.defaultReadObject();

        // allocate the array
        if (size == 0) {
            data = EMPTY_TRANSFER_OBJECTS;
            return;
        }
        CharArrayOverflowHandler.INSTANCE.handle(size);
        data = new TransferObject[size];
        // read in all elements in the proper order
        for (int i = 0; i < size; ++i) {
            data[i] = (TransferObject)in.readObject();
        }
    }

	/**
	 * Reserialization
     */
    private void writeObject(ObjectOutputStream s)
        throws IOException
    {
		s.defaultWriteObject();

        // An empty list writes no elements, matching the early return in readObject.
        if (size == 0)
			return;
        // write out all elements in the proper order
        for (int i = 0; i < size; i++) {
            s.writeObject(data[i]);
        }
    }

	/**
	 * Custom reserialization
	 */
	private void readSelfCustom(CustomInputStream in) throws IOException, ClassNotFoundException {
		// Size was read by readSelf; a zero size reuses the shared empty array and reads nothing
		// further.
		ArrayOverflowHandler handler = CharArrayOverflowHandler.INSTANCE;
		handler.handle(size);
		if (size == 0) {
			data = EMPTY_TRANSFER_OBJECTS;
			return;
		}
		// Slots below indexBase were nulls and were not written, so they stay null in the new
		// array. Example: [null, null, a, b] arrives as indexBase 2, then a, b.
		int indexBase = in.readCompactInt();
		handler.handle(size);
		data = new TransferObject[size];
		// read in all elements in the proper order
		for (int i = indexBase; i < size; ++i)
			data[i] = (TransferObject)in.readObjectUnsafe();
    }

	/**
	 * Custom reserialization
     */
	private void writeSelfCustom(CustomOutputStream out) throws IOException {
		if (size == 0)
			return;
		// skip indices of nulls
		int indexBase = 0;
		// Only leading nulls are skipped; a null after the first non-null element is written
		// individually.
		while (indexBase < size && data[indexBase] == null)
			++indexBase;
		out.writeCompactInt(indexBase);
        // write out the rest of elements in the proper order
		for (int i = indexBase; i < size; ++i)
			out.writeObjectUnsafe(data[i]);
    }

	// -- TO field
	public DiffableObject getEmptyInstance() { return EMPTY; }

	// -- Collection implementation

	public int size() { return size; }

	public boolean isEmpty() { return size == 0; }

    public boolean contains(Object o) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(data[i], o))
                return true;
        }
        return false;
    }

	public boolean containsAll(Collection c) {
		boolean result = true;
		// Stops at the first element not found; an empty collection gives true.
		for (Iterator it = c.iterator(); result && it.hasNext();)
			if (!contains(it.next()))
				result = false;
		return result;
	}

	public Iterator iterator() {
		return new ListTOIter(this);
	}

	public Object[] toArray() {
		int n = size;
		Object[] arr = new Object[n];
		// Copies only the first size slots, not the spare capacity.
		System.arraycopy(data, 0, arr, 0, n);
		return arr;
	}

	/**
	 * Copies the elements into the given array, or into a new array of the same component type if the given one
	 * is shorter than the list. If the given array is longer, the element after the last copied one is set to null.
     * @param taps      Array to fill.
     * @param len1      Length of the given array.
     * @param len2      Number of elements to copy.
	 * @return The newly created or refilled array.
     */
    private Object[] toArrayImpl(Object[] taps, int len1, int len2) {
        // Allocates with the given array's runtime component type, so a String[] argument yields a
        // String[].
        if (len1 < len2) {
            Object[] arr = (Object[]) Array.newInstance(
				taps.getClass().getComponentType(), len2);
            System.arraycopy(data, 0, arr, 0, len2);
            return arr;
        }
        System.arraycopy(data, 0, taps, 0, len2);
        // Null marker after the last element, as java.util.List.toArray requires.
        if (len1 > len2)
			taps[len2] = null;
        return taps;
	}

	public Object[] toArray(Object[] arr) {
		return toArrayImpl(arr, arr.length, size);
	}

	/**
	 * Implement the serializable interface.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		// Order is super fields, size, then elements; readSelf must read them in the same order.
		super.writeSelf(out);
		out.writeCompactInt(size);
		writeSelfCustom(out);
	}

	/**
	 * Implement the serializable interface.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		// Any Throwable, including a checked ClassNotFoundException from readSelfCustom, is
		// rethrown unwrapped.
		try {
			super.readSelf(in);
			size = in.readCompactInt();
			readSelfCustom(in);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable, including checked ones, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast is unchecked under erasure, so checked exceptions pass through; the
		// RuntimeException return type only lets callers write "throw", and the method never
		// returns.
		throw (T) t;
	}

	// -- List methods

	public void add(int index, Object element) {
		// The null check comes before the index check; index == size appends.
		if (element == null)
			throw new NullPointerException();
		if (index < 0 || index > size)
			throw new IndexOutOfBoundsException();

		// ensureCapacity() performs the read-only check for add.
		ensureCapacity(size + 1);
		System.arraycopy(data, index, data, index + 1, size - index);
		data[index] = (TransferObject)element;
        size++;
    }

	public boolean add(Object o) {
		if (o == null)
			throw new NullPointerException();
		ensureCapacity(size + 1);
		data[size++] = (TransferObject)o;
		return true;
	}

	public boolean addElement(Object o) {
		return add(o);
	}

	// appends without the null check
	void addUnchecked(Object o) {
		// Null elements are allowed here; the read-only check still applies through
		// ensureCapacity().
		ensureCapacity(size + 1);
		data[size++] = (TransferObject)o;
	}

	/**
	 * Inserts all elements of the collection at the specified position.  Shifts the element
	 * currently at that position (if any) and any subsequent elements to the right.
	 *
	 * @param index The index at which the elements are to be inserted.
	 * @param c     The elements to be inserted.
	 * @throws IndexOutOfBoundsException if the index is out of bounds.
	 * @throws NullPointerException if an inserted element is null.
	 */
	public boolean addAll(int index, Collection c) {
		if (index < 0 || index > size)
			throw new IndexOutOfBoundsException();
        int n = c.size();
        for (Iterator it = c.iterator(); it.hasNext(); )
            if (it.next() == null)
                throw new NullPointerException();
        // A gap of n slots is opened before copying; size grows only after all elements are
        // copied.
        ensureCapacity(size + n);
        // move all elements to the right.
        System.arraycopy(data, index, data, index + n, size - index);
        for (Iterator it = c.iterator(); it.hasNext(); ) {
            Object o = it.next();
            if (o == null)
				throw new NullPointerException();
            data[index++] = (TransferObject)o;
        }
        size += n;
        return true;
    }

    public boolean addAll(Collection c) {
    	// size grows per element, so elements before a null one remain added.
    	ensureCapacity(size + c.size());
    	for (Iterator it = c.iterator(); it.hasNext(); ) {
			Object o = it.next();
			if (o == null)
				throw new NullPointerException();
			data[size++] = (TransferObject)o;
		}
		return true;
    }

	public void clear() {
		// Slots are nulled to drop references; capacity is kept.
		checkReadOnly();
        for (int i = 0; i < size; i++)
			data[i] = null;
        size = 0;
    }

    public Object get(int index) {
	    if (index < 0 || index >= size)
		    throw new IndexOutOfBoundsException();
	    return data[index];
    }

	/**
	 * Same as {@link #get(int)}.
	 */
	public Object getElement(int index) {
		return get(index);
	}

	public int indexOf(Object o) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(data[i], o))
                return i;
        }
        return -1;
    }

	public int lastIndexOf(Object o) {
        int index = -1;
        int i = size;
        // Scans from the end and stops at the first match.
        while (index == -1 && --i >= 0) {
            if (Objects.equals(data[i], o))
				index = i;
        }
	    return index;
    }

	public ListIterator listIterator() {
		return new ListTOIter(this);
	}

	public ListIterator listIterator(int idx) {
		return new ListTOIter(this, idx);
	}

	/**
	 * Removes the element at the specified position. Shifts any subsequent elements to the left (subtracts one from
	 * their indices). Returns the element that was removed from the list.
	 */
	public Object remove(int index) {
		checkReadOnly();
	    if (index < 0 || index >= size)
		    throw new IndexOutOfBoundsException();
	    TransferObject e = data[index];
		// Shifts the tail left by one and clears the freed last slot. Example: removing index 1 of
		// [a,b,c] gives [a,c,null].
		System.arraycopy(data, index + 1, data, index, size - index - 1);
        data[--size] = null;
	    return e;
    }

	public boolean remove(Object o) {
		checkReadOnly();
		for (int i = 0; i < size; i++) {
			if (Objects.equals(data[i], o)) {
				System.arraycopy(data, i + 1, data, i, size - i - 1);
				data[--size] = null;
				return true;
			}
		}
		return false;
	}

	public boolean removeElement(Object o) {
		return remove(o);
	}

	public boolean removeAll(Collection c) {
		checkReadOnly();
		int j = 0;
		// In-place compaction that keeps order: j is the write index and never passes i. Returns
		// true only if something was removed.
		for (int i = 0; i < size; i++) {
			if (!c.contains(data[i])) {
				data[j++] = data[i];
			}
		}
	    if (j < size) {
		    for (int i = j; i < size; ++i)
			    data[i] = null;
		    size = j;
		    return true;
	    }
	    return false;
    }

	public boolean retainAll(Collection c) {
		checkReadOnly();
	    int j = 0;
		for (int i = 0; i < size; i++) {
			if (c.contains(data[i])) {
				data[j++] = data[i];
			}
		}
	    if (j < size) {
		    for (int i = j; i < size; ++i)
			    data[i] = null;
		    size = j;
		    return true;
	    }
	    return false;
    }

	public Object set(int index, Object element) {
		checkReadOnly();
		if (element == null)
			throw new NullPointerException();
		if (index < 0 || index >= size)
			throw new IndexOutOfBoundsException();
		TransferObject oldValue = data[index];
        data[index] = (TransferObject)element;
	    return oldValue;
    }

	public List subList(int fromIndex, int toIndex) {
		throw new UnsupportedOperationException();
	}

	// -- Other public methods

	/**
	 * Replaces the element at the given index with the result of its {@code change()} and returns it.
	 */
	public TransferObject changeAt(int index) {
		checkReadOnly();
		if (index < 0 || index >= size)
			throw new IndexOutOfBoundsException();
		// The element's change() result is both stored and returned.
		return data[index] = data[index].change();
	}

	/**
	 * Increases or decreases size of this list. Increasing appends <code>obj</code> as last element.
     * Decreasing discards TO elements at the end of the list.
     */
	public ListTO changeSize(int newSize, TransferObject obj) {
		// A same-size request returns this even if read-only. A read-only list is resized as a
		// clone(), so callers must use the returned list.
		if (size == newSize) return this;
		if (isReadOnly()) return ((ListTO) clone()).changeSize(newSize, obj); // make copy if not changeable list
		if (obj == null) throw new NullPointerException();
		ensureCapacity(newSize);
		while (size < newSize) data[size++] = obj;
		// Shrinking nulls the discarded slots.
		for (int i = newSize; i < size; ++i) data[i] = null;
		size = newSize;
		return this;
	}

	/**
	 * Marks this list of lists readonly, specifying <code>c</code> as the element class of each inner list.
	 */
	public void setReadOnly2(Class c) {
		// Every element must be a ListTO; the cast throws otherwise. This list's own element class
		// becomes ListTO.
		setReadOnly();
		for (int i = 0; i < size; i++)
			((ListTO)data[i]).setReadOnly(c);
		element_class = ListTO.class;
	}

	/**
	 * @see DiffableObject#clone()
	 */
	public Object clone() {
		ListTO cloned = (ListTO)super.clone();
		// The clone gets its own array of the full capacity, but the elements themselves are
		// shared.
		if (data.length > 0) {
			cloned.data = new TransferObject[data.length];
			System.arraycopy(data, 0, cloned.data, 0, data.length);
		}
		return cloned;
	}

	protected Object cloneInternal() {
		ListTO copy = new ListTO();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(ListTO copy) {
		super.copySelf(copy);
		copy.element_class = element_class;
		// The array is shared with the copy, not copied, unlike clone().
		copy.data = data;
		copy.size = size;
	}

	/**
	 * Calls {@link #diffEmpty()} ignoring {@link #data}.
	 */
	void diffEmptyExcludingData() {
		// Hides the elements so diffEmpty() works only on the other fields; they are restored
		// afterwards.
		TransferObject[] d = data; int s = size;
		data = EMPTY_TRANSFER_OBJECTS; size = 0;

		diffEmpty();

		data = d; size = s;
	}

	protected void diffImpl(DiffableObject diffee) {
		ListTO diffeeTL = (ListTO)diffee;
		int i = 0;
		// The common prefix is diffed pairwise. Surplus elements of this list are diffed against
		// empty, and surplus elements of diffee are ignored.
		int min = Math.min(this.size, diffeeTL.size);
		for (; i < min; ++ i)
			data[i] = Util.diff(data[i], diffeeTL.data[i]);
		for (; i < this.size; ++ i) {
			TransferObject e = data[i];
			if (e != null)
				data[i] = e.diffEmpty();
		}
	}

    public void ensureCapacity(int minCap) {
	    checkReadOnly();
        // The read-only check and overflow check run even when no growth is needed.
        CharArrayOverflowHandler.INSTANCE.handle(minCap);
		if (data.length < minCap) {
			// The new capacity is max(10, 1.5 × current) or minCap, whichever is larger. Example:
			// 10 → 15 when 11 are needed; 0 → 10 for 1; 4 → 20 for 20.
			int maxcap = Math.max(DEFAULT_CAPACITY, data.length * 3 / 2);
			minCap = (minCap < maxcap) ?  maxcap : minCap;
		    TransferObject[] newbuf = new TransferObject[minCap];
			System.arraycopy(data, 0, newbuf, 0, size);
		    data = newbuf;
		}
    }

	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ListTO))
			return false;
		ListTO o = (ListTO)obj;
        int n = o.size;
        if (n != size)
			return false;
        for (int i = 0; i < size; i++) {
		    TransferObject o1 = data[i];
			TransferObject o2 = o.data[i];
		    // Null-safe: two nulls are equal; one null is unequal.
		    if (!(o1 == o2 || (o1 != null && o2 != null && o1.equals(o2)))) // o1 == null -> o2 != null
		        return false;
		}
        return true;
	}

	public int hashCode() {
        int h = 0;
	    for (int i = 0; i < size; ++i)
	        h = 13 * h + (data[i] == null ? 0 : data[i].hashCode());
	    return h;
	}

	/**
	 * Calls {@link #patchEmpty()} ignoring {@link #data}.
	 */
	void patchEmptyExcludingData() {
		TransferObject[] d = data; int s = size;
		data = EMPTY_TRANSFER_OBJECTS; size = 0;
		patchEmpty();
		data = d; size = s;
	}

	protected void patchImpl(DiffableObject diff) {
		ListTO diffTL = (ListTO)diff;
	    int i = 0;
		// Same pairing as diffImpl, but surplus elements are patched in place and the returned
		// value is not stored.
		int min = Math.min(size, diffTL.size);
		for (; i < min; ++ i) {
			data[i] = Util.patch(data[i], diffTL.data[i]);
		}
		for (; i < size; ++ i) {
			TransferObject e = data[i];
			if (e != null)
				e.patchEmpty();
		}
    }

	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        String delim = "";
        for (int i = 0; i < size; i++, delim = ", ")
            sb.append(delim).append(data[i]);
        sb.append(']');
		return sb.toString();
	}

}
