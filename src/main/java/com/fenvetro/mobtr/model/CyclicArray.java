/*
 * Fixed-size ring buffer in which each add overwrites the oldest slot, so get(0) is the oldest
 * entry once the array is full.
 */
package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.util.ArrayOverflowHandler;

public class CyclicArray {

	private int start_index;
	private Object[] array;
	private int size;

	public CyclicArray(int size) {
		this.start_index = 0;
		this.size = size;
		ArrayOverflowHandler.INSTANCE.handle(size);
		this.array = new Object[size];
	}

	public void add(Object o) {
		array[start_index] = o;
		start_index = (start_index + 1) % size;
	}

	public Object get(int index) {
		// With size 3 after adding a, b, c, d, start_index is 1, so get(0) reads slot 1 (b) and
		// get(2) reads slot 0 (d).
		int pos = (index + start_index) % size;
		return array[pos];
	}

	public int size() {
		return size;
	}
}
