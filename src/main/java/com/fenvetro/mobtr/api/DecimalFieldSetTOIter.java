/*
 * Walks the owning set's bits in ascending ordinal order, with cursor i starting at 0. hasNext and
 * next both skip clear bits; next then returns the enum for the bit it found and moves the cursor
 * past it. remove deletes the ordinal just below the cursor through the set's own remove, which
 * updates size.
 */
package com.fenvetro.mobtr.api;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator for {@link DecimalFieldSetTO}.
 *
 */
class DecimalFieldSetTOIter implements Iterator {
	private DecimalFieldSetTO decimalFieldSetTO;
	private int i;

	public DecimalFieldSetTOIter(DecimalFieldSetTO decimalFieldSetTO) {
		this.decimalFieldSetTO = decimalFieldSetTO;
	}

	public boolean hasNext() {
		while (i <= DecimalFieldEnum.count() && (decimalFieldSetTO.bits & (1L << i)) == 0)
			i++;
		return i <= DecimalFieldEnum.count();
	}

	public Object next() {
		while (i <= DecimalFieldEnum.count() && (decimalFieldSetTO.bits & (1L << i)) == 0)
			i++;
		if (i > DecimalFieldEnum.count())
			throw new NoSuchElementException();
		return DecimalFieldEnum.valueOf(i++);
	}

	public void remove() {
		if (i <= 1 || !decimalFieldSetTO.remove(DecimalFieldEnum.valueOf(i - 1)))
			throw new IllegalStateException();
	}
}
