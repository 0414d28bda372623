package com.fenvetro.mobtr.model;

import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.DecimalFieldEnum;
import com.fenvetro.mobtr.util.Arrays;

/**
 * This class is
 * used internally for LiveObject implementations
 * to keep map between DecimalFieldEnum and data for this field.
 * This class is NOT thread-safe and must be used externally to ensure thread-safe applications.
 */
public final class DecimalFieldIntMap {

	/**
	 * Map of values, NOTE that it has array's length +1 and index of elements starts with 1
	 * This is exceptional case when it this way because we need to use it ONLY with
	 * DecimalFieldEnum class which used only ordinal values from 1 to n
	 */

	private transient int[] values = new int[DecimalFieldEnum.count() + 1];

	/**
	 * Counter for not-nullable elements
	 */
	private int size;

	public void clear() {
		size = 0;
		Arrays.fillArray(values, 0);
	}

	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof DecimalFieldIntMap)) {
			return false;
		}
		DecimalFieldIntMap map = (DecimalFieldIntMap) o;
		// Unequal counts short-cut the check; the slot loop decides otherwise.
		if (map.size != size) {
			return false;
		}
		int max = DecimalFieldEnum.count();
		for (int i = 1; i <= max; i++) {
			if (map.values[i] != values[i]) {
				return false;
			}
		}
		return true;
	}

	public int get(DecimalFieldEnum dfe) {
		// A field that was never set, or was set to 0, reads as 0.
		return values[dfe.ordinal()];
	}

	public int hashCode() {
		int max = DecimalFieldEnum.count();
		int hash = 0;
		for (int i = 1; i <= max; i++) {
			// Covers slots 1..count only, the same range equals compares, so equal maps hash
			// alike.
			hash = hash * 13 + values[i];
		}
		return hash;
	}

	public int put(DecimalFieldEnum dfe, int value) {
		int ordinal = dfe.ordinal();
		// Slot 0 is never used, so ordinal 0 is ignored and returns 0 without changing size.
		if (ordinal == 0) {
			return 0;
		}
		int old_value = values[ordinal];
		// 0 means "absent", and size counts non-zero slots: put A=5 gives size 1, put A=7 keeps 1,
		// put A=0 gives 0.
		boolean old_null = old_value == 0;
		values[ordinal] = value;
		boolean new_null = value == 0;
		if (old_null && !new_null) {
			size++;
		}
		if (!old_null && new_null) {
			size--;
		}
		return old_value;
	}

	public int size() {
		return size;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("DecimalFieldIntMap{");
		boolean first = true;
		int max = DecimalFieldEnum.count();
		for (int i = 1; i <= max; i++) {
			// Zero slots are treated as absent and left out of the text.
			if (values[i] == 0) {
				continue;
			}
			if (first) {
				first = false;
			} else {
				buffer.append(", ");
			}
			buffer.append(DecimalFieldEnum.valueOf(i).name());
			buffer.append('=');
			buffer.append(Decimal.toString(values[i]));
		}
		buffer.append('}');
		return buffer.toString();
	}
}
