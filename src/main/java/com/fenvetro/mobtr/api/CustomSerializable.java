package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * An object that {@link CustomOutputStream} writes and {@link CustomInputStream} reads back. The
 * stream writes the class id taken from {@link com.fenvetro.mobtr.api.io.CustomClassFactory};
 * for a positive id the body follows, written by {@link #writeSelf} and read by
 * {@link #readSelf} into a new instance, field by field in the same order.
 */
public interface CustomSerializable {

	/**
	 * Reads the fields of this object from the stream, in the order writeSelf wrote them.
	 */
	void readSelf(CustomInputStream in) throws IOException;

	/**
	 * Writes the fields of this object to the stream.
	 */
	void writeSelf(CustomOutputStream out) throws IOException;
}
