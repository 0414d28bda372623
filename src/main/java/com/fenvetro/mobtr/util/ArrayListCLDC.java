package com.fenvetro.mobtr.util;

/**
 * Resizable array list for the CLDC profile, which has no java.util.ArrayList. It holds the
 * storage and the index-based operations; {@link ArrayList} adds the java.util.List view on top.
 */
public class ArrayListCLDC implements List {

	private static final int DEFAULT_CAPACITY = 10;

	/**
	 * Storage; only the first <code>size</code> slots are in use.
	 */
	protected Object[] elementData;

	/**
	 * Number of stored elements.
	 */
	protected int size;

	public ArrayListCLDC() {
		this(DEFAULT_CAPACITY);
	}

	public ArrayListCLDC(int initialCapacity) {
		if (initialCapacity < 0)
			throw new IllegalArgumentException("Illegal Capacity: " + initialCapacity);
		ArrayOverflowHandler.INSTANCE.handle(initialCapacity);
		elementData = new Object[initialCapacity];
	}

	/**
	 * Creates a list holding the elements of the array, in order. The array is copied.
	 */
	public ArrayListCLDC(Object[] array) {
		this(array.length);
		System.arraycopy(array, 0, elementData, 0, array.length);
		size = array.length;
	}

	public void ensureCapacity(int minCapacity) {
		if (elementData.length < minCapacity) {
			// Grows by half, to at least DEFAULT_CAPACITY and at least minCapacity.
			int newCapacity = Math.max(DEFAULT_CAPACITY, elementData.length * 3 / 2);
			if (newCapacity < minCapacity)
				newCapacity = minCapacity;
			ArrayOverflowHandler.INSTANCE.handle(newCapacity);
			Object[] newData = new Object[newCapacity];
			System.arraycopy(elementData, 0, newData, 0, size);
			elementData = newData;
		}
	}

	private void checkIndex(int index) {
		if (index < 0 || index >= size)
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
	}

	public int size() {
		return size;
	}

	public boolean isEmpty() {
		return size == 0;
	}

	public boolean contains(Object o) {
		return indexOf(o) >= 0;
	}

	/**
	 * Index of the first element equal to o (null matches null), or -1.
	 */
	public int indexOf(Object o) {
		for (int i = 0; i < size; i++)
			if (o == null ? elementData[i] == null : o.equals(elementData[i]))
				return i;
		return -1;
	}

	public int lastIndexOf(Object o) {
		for (int i = size - 1; i >= 0; i--)
			if (o == null ? elementData[i] == null : o.equals(elementData[i]))
				return i;
		return -1;
	}

	public Object get(int index) {
		checkIndex(index);
		return elementData[index];
	}

	/**
	 * Same as {@link #get(int)}.
	 */
	public Object getElement(int index) {
		return get(index);
	}

	public Object set(int index, Object element) {
		checkIndex(index);
		Object old = elementData[index];
		elementData[index] = element;
		return old;
	}

	public boolean add(Object o) {
		ensureCapacity(size + 1);
		elementData[size++] = o;
		return true;
	}

	/**
	 * Same as {@link #add(Object)}.
	 */
	public boolean addElement(Object o) {
		return add(o);
	}

	/**
	 * Inserts at index, which may equal size to append; later elements shift right.
	 */
	public void add(int index, Object element) {
		if (index > size || index < 0)
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size);
		ensureCapacity(size + 1);
		System.arraycopy(elementData, index, elementData, index + 1, size - index);
		elementData[index] = element;
		size++;
	}

	/**
	 * Removes the element at index; later elements shift left. Returns the removed element.
	 */
	public Object remove(int index) {
		checkIndex(index);
		Object old = elementData[index];
		int moved = size - index - 1;
		if (moved > 0)
			System.arraycopy(elementData, index + 1, elementData, index, moved);
		elementData[--size] = null;
		return old;
	}

	public boolean remove(Object o) {
		int index = indexOf(o);
		if (index < 0)
			return false;
		remove(index);
		return true;
	}

	public void clear() {
		for (int i = 0; i < size; i++)
			elementData[i] = null;
		size = 0;
	}

	/**
	 * Moves all elements into a new list, which is returned, and leaves this list empty.
	 */
	public List removeAll() {
		ArrayListCLDC removed = new ArrayListCLDC(0);
		removed.elementData = elementData;
		removed.size = size;
		elementData = new Object[DEFAULT_CAPACITY];
		size = 0;
		return removed;
	}

	public Object[] toArray() {
		Object[] result = new Object[size];
		System.arraycopy(elementData, 0, result, 0, size);
		return result;
	}

	/**
	 * Copies the elements into a, or into a new array of a's component type if a is too short. A
	 * longer array gets null right after the last element.
	 */
	public Object[] toArray(Object[] a) {
		if (a.length < size)
			a = (Object[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), size);
		System.arraycopy(elementData, 0, a, 0, size);
		if (a.length > size)
			a[size] = null;
		return a;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append('[');
		for (int i = 0; i < size; i++) {
			if (i > 0)
				sb.append(", ");
			sb.append(elementData[i]);
		}
		sb.append(']');
		return sb.toString();
	}
}
