package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * A base class for transfer objects which provide comparing functionality
 * (based on {@link com.fenvetro.mobtr.util.Comparable} interface).
 * <code>ComparableTransferObject</code> also provides methods that adapt
 * ITransferObject interface to CustomSerializable.
 */
public abstract class ComparableTransferObject extends TransferObject implements com.fenvetro.mobtr.util.Comparable, CustomSerializable {

	/**
	 * Compares this object with the specified object.
	 */
	public abstract int compareTo(Object o);

	protected Object cloneInternal() {
		return null;
	}

	protected void copySelf(ComparableTransferObject src) {
		// Adds no fields of its own; readSelf and writeSelf only delegate, so subclass fields
		// follow the parent's in the stream.
		super.copySelf(src);
	}

	public void readSelf(CustomInputStream dis) throws IOException {
		super.readSelf(dis);
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		// Wraps the parent text under this class name.
		buf.append("ComparableTransferObject").append("{");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}

	public void writeSelf(CustomOutputStream dos) throws IOException {
		super.writeSelf(dos);
	}
}
