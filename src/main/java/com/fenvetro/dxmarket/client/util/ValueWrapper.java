/*
 * Holds one value that starts as a designated empty value and can be reset to it, and reports
 * whether each update actually changed the stored value.
 */
package com.fenvetro.dxmarket.client.util;

public class ValueWrapper<T> {
	private final T emptyValue;
	private T value;

	public ValueWrapper(T emptyValue) {
		this.emptyValue = emptyValue;
		this.value = emptyValue;
	}

	public T getValue() {
		return value;
	}

	public boolean isEmpty() {
		return value.equals(emptyValue);
	}

	public void setEmpty() {
		this.value = emptyValue;
	}

	public boolean updateValue(T newValue) {
		if (newValue == null) {
			newValue = emptyValue;
		}
		// True only when the new value differs under equals, and an equal value leaves the old
		// instance in place.
		if (!value.equals(newValue)) {
			value = newValue;
			return true;
		}
		return false;
	}

}
