/*
 * Supplies static array helpers: equality, hashing, filling, conversions among arrays, Vector and
 * List, resizing, and binary searches over sorted ranges. The search ranges include toIndex, while
 * fillArray treats toIndex as exclusive. Arrays whose size comes from the caller are checked with
 * ArrayOverflowHandler before allocation.
 */
package com.fenvetro.mobtr.util;

import java.util.Vector;

/**
 *  Compatibility with java.util.Arrays
 *
 *  @see java.util.Arrays
 */
public class Arrays {

	public final static Object[] EMPTY_ARRAY = new Object[0];

	/**
	 * Searches the inclusive range fromIndex..toIndex. A key below the first element gives -1, and
	 * a key above the last gives -(toIndex + 2), the insertion point toIndex + 1 negated minus
	 * one: range 0..3 with a key larger than all gives -5. A match returns some equal index, not
	 * necessarily the first.
	 */
	public static int binarySearch(Object[] array, Object key, int fromIndex, int toIndex,
			Comparator c) {
		if (fromIndex > toIndex)
			return -1;
		if (c.compare(array[fromIndex], key) > 0)
			return -1;
		if (c.compare(array[toIndex], key) < 0)
			return -(toIndex + 2);

		int low = fromIndex;
		int high = toIndex;

		while (low <= high) {
			// The unsigned shift halves the sum without going negative if low + high overflows
			// int.
			int mid = (low + high) >>> 1;
			int res = c.compare(array[mid], key);
			if (res < 0)
				low = mid + 1;
			else if (res > 0)
				high = mid - 1;
			else
				return mid;
		}
		return -(low + 1);
	}

	public static boolean equals(Object[] a, Object[] a2) {
		if (a == a2)
			return true;
		if (a == null || a2 == null)
			return false;

		int length = a.length;
		if (a2.length != length)
			return false;

		for (int i = 0; i < length; i++) {
			Object o1 = a[i], o2 = a2[i];
			if (o1 == null ? o2 != null : !o1.equals(o2))
				return false;
		}

		return true;
	}

	public static void fillArray(int[] array, int value) {
		fillArray(array, 0, array.length, value);
	}

	/**
	 * Uses the same 31-based formula as List.hashCode: {null} hashes to 31, and a null array to 0.
	 */
	public static int hashCode(Object[] a) {
		if (a == null)
			return 0;
		int result = 1;
		for (int index = 0; index < a.length; index++) {
			Object element = a[index];
			result = 31 * result + (element == null ? 0 : element.hashCode());
		}
		return result;
	}

	/**
	 * Null input gives null. The size is checked before allocation, so an oversized Vector throws
	 * ArrayOverflowException instead of allocating.
	 */
	public static Object[] toArray(Vector v) {
		if (v != null) {
			ArrayOverflowHandler.INSTANCE.handle(v.size());
			Object[] result = new Object[v.size()];
			v.copyInto(result);
			return result;
		}
		return null;
	}

	/**
	 * Wraps the argument as a single element, even when it is null or an array.
	 */
	public static Vector toVector(Object a) {
		Vector result = new Vector();
		result.addElement(a);
		return result;
	}

	public static void fillArray(int[] array, int fromIndex, int toIndex, int value) {
		rangeCheck(array.length, fromIndex, toIndex);
		for (int i = fromIndex; i < toIndex; i++)
			array[i] = value;
	}

	public static Vector toVector(Object[] a) {
		if (a != null) {
			Vector v = new Vector(a.length);
			for (int i = 0; i < a.length; i++)
				v.addElement(a[i]);
			return v;
		}
		return null;
	}

	public static int binarySearch(Comparable[] array, Comparable key, int fromIndex, int toIndex) {
		if (fromIndex > toIndex)
			return -1;
		if (array[fromIndex].compareTo(key) > 0)
			return -1;
		if (array[toIndex].compareTo(key) < 0)
			return -(toIndex + 2);
		int low = fromIndex;
		int high = toIndex;
		while (low <= high) {
			int mid = (low + high) >>> 1;
			int res = array[mid].compareTo(key);
			if (res < 0)
				low = mid + 1;
			else if (res > 0)
				high = mid - 1;
			else
				return mid;
		}
		return -(low + 1);
	}

	public static int hashCode(long[] a) {
		if (a == null)
			return 0;
		int result = 1;
		for (int index = 0; index < a.length; index++) {
			long element = a[index];
			// Folds the high 32 bits into the low ones, as Long.hashCode does.
			int elementHash = (int) (element ^ (element >>> 32));
			result = 31 * result + elementHash;
		}
		return result;
	}

	public static Object[] toArray(List l) {
		if (l != null) {
			int size = l.size();
			ArrayOverflowHandler.INSTANCE.handle(size);
			Object[] result = new Object[size];
			for (int index = 0; index < size; index++)
				result[index] = l.getElement(index);
			return result;
		}
		return null;
	}

	/**
	 * Compares only the first length elements. It is false if either array is shorter than length
	 * and true for identical references, two nulls included.
	 */
	public static boolean equals(Object[] a, Object[] a2, int length) {
		if (a == a2)
			return true;
		if (a == null || a2 == null)
			return false;

		if (a.length < length || a2.length < length)
			return false;
		for (int i = 0; i < length; i++) {
			Object o1 = a[i], o2 = a2[i];
			if (o1 == null ? o2 != null : !o1.equals(o2))
				return false;
		}

		return true;
	}

	public static int binarySearch(Object[] array, Comparable key, int fromIndex, int toIndex) {
		if (fromIndex > toIndex)
			return -1;
		if (((Comparable) array[fromIndex]).compareTo(key) > 0)
			return -1;
		if (((Comparable) array[toIndex]).compareTo(key) < 0)
			return -(toIndex + 2);
		int low = fromIndex;
		int high = toIndex;
		while (low <= high) {
			int mid = (low + high) >>> 1;
			int res = ((Comparable) array[mid]).compareTo(key);
			if (res < 0)
				low = mid + 1;
			else if (res > 0)
				high = mid - 1;
			else
				return mid;
		}
		return -(low + 1);
	}

	public static boolean equals(long a[], long a2[]) {
		if (a == a2)
			return true;
		if (a == null || a2 == null)
			return false;

		int length = a.length;
		if (a2.length != length)
			return false;

		for (int i = 0; i < length; i++) {
			long o1 = a[i], o2 = a2[i];
			if (o1 != o2)
				return false;
		}

		return true;
	}

	/**
	 * Finds the position just past the last element that compares <= key, then scans backward to
	 * fromIndex for one that equals key. It returns the highest such index or -1, so elements that
	 * compare equal but are not equal do not stop the scan.
	 */
	public static int binarySearchEquals(Object[] a, Object key, int fromIndex, int toIndex,
			Comparator c) {
		int tail = binarySearchTail(a, key, fromIndex, toIndex, c);
		for (int i = tail - 1; i >= fromIndex; i--)
			if (a[i].equals(key))
				return i;
		return -1;
	}

	/**
	 * Returns the index of the first element greater than key within the inclusive range. Example:
	 * [1, 2, 2, 3] with key 2 over range 0..3 gives 3. The result is toIndex + 1 when the last
	 * element is <= key, and 0 for an empty range or when the first element already exceeds key.
	 */
	public static int binarySearchTail(Object[] a, Object key, int fromIndex, int toIndex,
			Comparator c) {
		if (fromIndex > toIndex)
			return 0;
		int result = c.compare(a[fromIndex], key);
		if (result > 0)
			return 0;
		result = c.compare(a[toIndex], key);
		if (result <= 0)
			return toIndex + 1;

		int low = fromIndex;
		int high = toIndex;

		while (low <= high) {
			int mid = (low + high) >>> 1;
			result = c.compare(a[mid], key);
			if (result <= 0)
				low = mid + 1;
			else if (result > 0)
				high = mid - 1;
		}
		return low;
	}

	/**
	 * Checks run in order: reversed bounds, then a negative start, then an end past the array
	 * length.
	 */
	private static void rangeCheck(int arrayLen, int fromIndex, int toIndex) {
		if (fromIndex > toIndex)
			throw new IllegalArgumentException("fromIndex(" + fromIndex + ") > toIndex(" + toIndex
					+ ")");
		if (fromIndex < 0)
			throw new ArrayIndexOutOfBoundsException(fromIndex);
		if (toIndex > arrayLen)
			throw new ArrayIndexOutOfBoundsException(toIndex);
	}

	/**
	 * Returns the shared EMPTY_ARRAY for length 0; otherwise it copies min(old, new) elements, so
	 * growing pads with null and shrinking truncates. Example: resizing length 3 to 5 leaves slots
	 * 3 and 4 null.
	 */
	public static Object[] resizedDuplicateOf(Object[] array, int newLength) {
		if (newLength < 0)
			throw new IllegalArgumentException();
		if (newLength == 0)
			return Arrays.EMPTY_ARRAY;

		ArrayOverflowHandler.INSTANCE.handle(newLength);
		Object[] result = new Object[newLength];
		System.arraycopy(array, 0, result, 0, Math.min(array.length, newLength));
		return result;
	}

	/**
	 * Created with capacity 1 for its single element.
	 */
	public static List toList(Object a) {
		ArrayListCLDC result = new ArrayList(1);
		result.addElement(a);
		return result;
	}
}
