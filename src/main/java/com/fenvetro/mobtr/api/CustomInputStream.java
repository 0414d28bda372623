package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.api.io.CustomClassFactory;
import com.fenvetro.mobtr.api.io.SuckingStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * This wrapper class is a specialized extension to a
 * {@link CompactInputStream compact input stream}.
 * <p>
 * <code>CustomInputStream</code> is designed to read and
 * unmarshal instances of {@link com.fenvetro.mobtr.api.CustomSerializable} class.
 */
public class CustomInputStream extends CompactInputStream implements SuckingStream {

	/**
	 * Id 0 is reserved for a null reference; CustomOutputStream writes the same value.
	 */
	private static final int NULL_OBJECT = 0;

	private final CustomClassFactory classFactory;

	/**
	 * Creates new input stream reader and initializes internal
	 * {@link CustomClassFactory factory} with the specified <code>protocolVersion</code>.
	 *
	 * @param in              input stream
	 * @param protocolVersion specific version of the protocol
	 */
	public CustomInputStream(InputStream in, int protocolVersion) {
		super(in);
		// Ids map to classes through this factory, so both ends need factories built for the same
		// protocol version.
		classFactory = new CustomClassFactory(protocolVersion);
	}

	/**
	 * Returns the version of the protocol according to
	 * which the transmitted messages are serialized or de-serialized.
	 *
	 * @return the current version of the serializer
	 */
	public int getProtocolVersion() {
		return classFactory.getCurrentVersion();
	}

	/**
	 * Unmarshalls instance of <code>CustomSerializable</code>.
	 *
	 * @return instance of the unmarshalled <code>CustomSerializable</code>
	 * @throws IOException if an I / O error occurs.
	 */
	public CustomSerializable readCustomSerializable() throws IOException {
		int hc = readCompactInt();

		// NULL_OBJECT stands for null reference of Custom serializable marshaled.
		if (hc == NULL_OBJECT)
			return null;

		CustomSerializable nameSpaceObject;
		// hc - here id of the CS
		try {
			nameSpaceObject = classFactory.getInstanceById(hc);
		} catch (Exception e) {
			// Any factory failure becomes an IOException that keeps only the cause's text.
			throw new IOException("readCustomSerializable() failed: caused by: " + e);
		}
		// Only positive ids carry a body. For other non-zero ids the factory instance is returned
		// with no fields read, matching the writer.
		if (hc > 0)
			nameSpaceObject.readSelf(this);
		return nameSpaceObject;
	}

	/**
	 * Unmarshalls instance of {@link java.lang.Object}.
	 *
	 * @return instance of the unmarshalled {@link java.lang.Object}
	 * @throws IOException if an I / O error occurs.
	 */
	public Object readObjectUnsafe() throws IOException {
		return readCustomSerializable();
	}

	/**
	 * Initiate reading of a stream. This methods reads data
	 * from the underlying {@link #in} stream, only if it implements {@link com.fenvetro.mobtr.api.io.SuckingStream},
	 * does nothing otherwise.
	 *
	 * @throws IOException
	 */
	public void suck() throws IOException {
		// Forwards only when the wrapped stream is itself a SuckingStream; otherwise this does
		// nothing.
		if (in instanceof SuckingStream)
			((SuckingStream) in).suck();
	}
}
