/*
 * Stores one int-encoded decimal for each DecimalFieldEnum in an array indexed by ordinal, where 0
 * means the field has no entry, and keeps the count of nonzero slots in size. All puts go through
 * putDecimal, which adjusts size whenever a slot changes between zero and nonzero. diffImpl and
 * patchImpl run from DiffableObject.diff and patch: they subtract or add the base values slot by
 * slot and recount size. After a diff the object is incomplete, so equals and hashCode throw and
 * toString hides the values. Both serialization paths write size first and then one (field, value)
 * pair per nonzero slot.
 */
package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.util.Arrays;

import java.io.IOException;

/**
 * The DecimalFieldMap maps {@link DecimalFieldEnum}s to {@link Decimal} values.
 *
 */
public final class DecimalFieldMapTO extends DiffableObject implements CustomSerializable {
	private static final long serialVersionUID = 6266462686098916440L;

	/**
	 * Shared read-only instance returned by getEmptyInstance, so diffEmpty subtracts all-zero
	 * slots and leaves every value unchanged.
	 */
	public static final DecimalFieldMapTO EMPTY = new DecimalFieldMapTO();
	static { EMPTY.setReadOnly(); }

	/**
	 * Length is count() + 1 so ordinals 1..count index directly. A stored zero cannot be told
	 * apart from an absent field.
	 */
	private transient int[] decimal_values = new int[DecimalFieldEnum.count() + 1];
	// ^^^ Note: decimal_values[0] is always 0 and unused.

	private int size;

	/**
	 * Returns the previous decimal converted back to double.
	 */
	public double put(DecimalFieldEnum decimal_field, double value) {
		return Decimal.toDouble(putDecimal(decimal_field, Decimal.compose(value)));
	}

	/**
	 * True means the slot already held the composed decimal, so the put changed nothing.
	 */
	public boolean putValue(DecimalFieldEnum decimal_field, double value) {
		int decimal = Decimal.compose(value);
		int old = putDecimal(decimal_field, decimal);
		return old == decimal;
	}

	/**
	 * The two fraction arguments go only to Decimal.compose, which controls how the double is
	 * encoded.
	 */
	public double put(DecimalFieldEnum decimal_field, double value, int fraction_digits, int fraction_frac) {
		return Decimal.toDouble(putDecimal(decimal_field, Decimal.compose(value, fraction_digits, fraction_frac)));
	}

	public boolean putValue(DecimalFieldEnum decimal_field, double value, int fraction_digits, int fraction_frac) {
		int decimal = Decimal.compose(value, fraction_digits, fraction_frac);
		int old = putDecimal(decimal_field, decimal);
		return old == decimal;
	}

	// ==================== implementation ====================

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		// defaultReadObject restores size, which holds the number of pairs written, but not the
		// transient array. So the array must be reallocated before putDecimal runs, and size is
		// reset so putDecimal can count it again.
		in.defaultReadObject();
		int old_size = size;
		size = 0;
		CharArrayOverflowHandler.INSTANCE.handle(DecimalFieldEnum.count() + 1);
		decimal_values = new int[DecimalFieldEnum.count() + 1];
		// readResolve maps each read enum onto its canonical instance before it is used as a key.
		for (int i = 0; i < old_size; i++)
			putDecimal((DecimalFieldEnum)((DecimalFieldEnum)in.readObject()).readResolve(), in.readInt());
	}

	private void readSelfCustom(CustomInputStream in) throws IOException {
		// size was set by readSelf from the stream just before this call, so old_size is the pair
		// count.
		int old_size = size;
		size = 0;
		CharArrayOverflowHandler.INSTANCE.handle(DecimalFieldEnum.count() + 1);
		decimal_values = new int[DecimalFieldEnum.count() + 1];
		for (int i = 0; i < old_size; i++)
			putDecimal((DecimalFieldEnum)((DecimalFieldEnum)in.readObjectUnsafe()).readResolve(), in.readCompactInt());
	}

	/**
	 * Only nonzero slots are written. If their count differs from size, the counter has drifted
	 * from the array.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		out.defaultWriteObject();
		int n = 0;
		for (int i = 1; i <= DecimalFieldEnum.count(); i++)
			if (decimal_values[i] != 0) {
				out.writeObject(DecimalFieldEnum.valueOf(i));
				out.writeInt(decimal_values[i]);
				n++;
			}
		if (n != size)
			throw new InternalError("Map state is broken: size=" + size + ", map=" + this);
	}

	private void writeSelfCustom(CustomOutputStream out) throws IOException {
		int n = 0;
		for (int i = 1; i <= DecimalFieldEnum.count(); i++)
			if (decimal_values[i] != 0) {
				out.writeObjectUnsafe(DecimalFieldEnum.valueOf(i));
				out.writeCompactInt(decimal_values[i]);
				n++;
			}
		if (n != size)
			throw new InternalError("Map state is broken: size=" + size + ", map=" + this);
	}

	public void clear() {
		checkReadOnly();
		// Starts at index 1, leaving the unused slot 0 as it is.
		Arrays.fillArray(decimal_values, 1, DecimalFieldEnum.count() + 1, 0);
		size = 0;
	}

	public Object clone() {
		// super.clone leaves the clone sharing this array, so a private copy replaces it.
		DecimalFieldMapTO c = (DecimalFieldMapTO)super.clone();
		c.decimal_values = new int[decimal_values.length];
		System.arraycopy(decimal_values, 0, c.decimal_values, 0, decimal_values.length);
		return c;
	}

	protected Object cloneInternal() {
		DecimalFieldMapTO c = new DecimalFieldMapTO();
		copySelf(c);
		return c;
	}

	protected void copySelf(DecimalFieldMapTO c) {
		super.copySelf(c);
		// The array is copied, so a put through either object does not show in the other.
		c.decimal_values = decimal_values.clone();
		c.size = size;
	}

	/**
	 * For example, 500 here and 300 in the base leave 200, and equal values leave 0, which drops
	 * the field from the count. Int overflow wraps, and patchImpl's addition wraps it back.
	 */
	protected void diffImpl(DiffableObject _base) {
		DecimalFieldMapTO base = (DecimalFieldMapTO)_base;
		size = 0;
		for (int i = 1; i <= DecimalFieldEnum.count(); i++) {
			decimal_values[i] -= base.decimal_values[i];
			if (decimal_values[i] != 0)
				size++;
		}
	}

	/**
	 * checkIncomplete makes comparing a diffed object throw IllegalStateException. The size test
	 * rejects most unequal maps before the loop.
	 */
	public boolean equals(Object o) {
		checkIncomplete();
		if (this == o)
			return true;
		if (!(o instanceof DecimalFieldMapTO))
			return false;
		DecimalFieldMapTO that = (DecimalFieldMapTO)o;
		if (this.size != that.size)
			return false;
		boolean equal = true;
		for (int i = 1; equal && i <= DecimalFieldEnum.count(); i++)
			if (that.decimal_values[i] != this.decimal_values[i])
				equal = false;
		return equal;
	}

	public double get(DecimalFieldEnum decimal_field) {
		return Decimal.toDouble(decimal_values[decimal_field.ordinal()]);
	}

	public int getDecimal(DecimalFieldEnum decimal_field) {
		return decimal_values[decimal_field.ordinal()];
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getString(DecimalFieldEnum decimal_field) {
		return Decimal.toString(decimal_values[decimal_field.ordinal()]);
	}

	/**
	 * Polynomial over slots 1..count. With two fields holding a and b, h = 13*a + b.
	 */
	public int hashCode() {
		checkIncomplete();
		int h = 0;
		for (int i = 1; i <= DecimalFieldEnum.count(); i++)
			h = 13 * h + decimal_values[i];
		return h;
	}

	public boolean isEmpty() {
		return size == 0;
	}

	/**
	 * Reverses diffImpl: a difference of 200 over a base of 300 restores 500.
	 */
	protected void patchImpl(DiffableObject _base) {
		DecimalFieldMapTO base = (DecimalFieldMapTO)_base;
		size = 0;
		for (int i = 1; i <= DecimalFieldEnum.count(); i++) {
			decimal_values[i] += base.decimal_values[i];
			if (decimal_values[i] != 0)
				size++;
		}
	}

	/**
	 * Zero values in that are copied as well, so fields in key_set that are absent there are
	 * removed here. Index 0 passes through, but putDecimal ignores it.
	 */
	public void putAll(DecimalFieldSetTO key_set, DecimalFieldMapTO that) {
		for (int i = 0; i <= DecimalFieldEnum.count(); i++)
			if (key_set.contains(i))
				putDecimal(DecimalFieldEnum.valueOf(i), that.decimal_values[i]);
	}

	/**
	 * Returns the previous encoded value, 0 if absent. For example, 0 to 7 increments size, 7 to 0
	 * decrements it, and 7 to 9 leaves it unchanged.
	 */
	public int putDecimal(DecimalFieldEnum decimal_field, int decimal_value) {
		checkReadOnly();
		int index = decimal_field.ordinal();
		if (index == 0) // ordinal 0 is never stored
			return 0;
		int old_decimal_value = decimal_values[index];
		boolean old_zero = old_decimal_value == 0;
		boolean new_zero = decimal_value == 0;
		decimal_values[index] = decimal_value;
		if (old_zero && !new_zero)
			size++;
		if (!old_zero && new_zero)
			size--;
		return old_decimal_value;
	}

	/**
	 * Must read in the same order writeSelf writes: superclass state, then size, then the pairs.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
		size = in.readCompactInt();
		readSelfCustom(in);
	}

	public int size() {
		return size;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("DecimalFieldMap{");
		boolean first = true;
		for (int i = 1; i <= DecimalFieldEnum.count(); i++)
			if (decimal_values[i] != 0) {
				if (first)
					first = false;
				else
					sb.append(", ");
				sb.append(DecimalFieldEnum.valueOf(i).name());
				sb.append('=');
				// An incomplete object holds differences, not values, so each value is printed as
				// "inc".
				if (isComplete())
					sb.append(Decimal.toString(decimal_values[i]));
				else
					sb.append("inc");
			}
		sb.append('}');
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		// size goes before the pairs so readSelfCustom knows how many to read.
		out.writeCompactInt(size);
		writeSelfCustom(out);
	}
}
