package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.api.io.CustomClassFactory;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This wrapper class is a specialized extension to a
 * {@link CompactOutputStream compact output stream}.
 * <p>
 * <code>CustomOutputStream</code> is designed to write and
 * marshal instances of {@link com.fenvetro.mobtr.api.CustomSerializable} object.
 */
public class CustomOutputStream extends CompactOutputStream {

	/**
	 * Id 0 is reserved for null; CustomInputStream reads it the same way.
	 */
	private static final int NULL_OBJECT = 0;

	private final CustomClassFactory classFactory;

	/**
	 * Creates new output stream writer and initializes internal
	 * {@link CustomClassFactory factory} with the specified <code>protocolVersion</code>.
	 *
	 * @param out             output stream
	 * @param protocolVersion specific version of the protocol
	 */
	public CustomOutputStream(OutputStream out, int protocolVersion) {
		super(out);
		classFactory = new CustomClassFactory(protocolVersion);
	}

	/**
	 * Returns the version of the protocol according to
	 * which the transmitted messages are serialized or de-serialized.
	 *
	 * @return an integer which denotes the current version of the serializer
	 */
	public int getProtocolVersion() {
		return classFactory.getCurrentVersion();
	}

	/**
	 * Marshalls instance of <code>CustomSerializable</code> into the stream.
	 *
	 * @param obj instance of <code>CustomSerializable</code>, which will be marshalled
	 * @throws IOException if an I / O error occurs.
	 */
	public void writeCustomSerializable(CustomSerializable obj) throws IOException {
		if (obj == null) {
			// A null reference writes only the id, with no body.
			writeCompactInt(NULL_OBJECT);
			return;
		}
        
        int hc;
		try {
			hc = classFactory.getIdByInstance(obj);
		} catch (Exception e) {
			// Any factory failure becomes an IOException that keeps only the cause's text.
			throw new IOException("writeCustomSerializable() failed: caused by: " + e);
		}
		// hc stands for class id in the nameSpace.
		writeCompactInt(hc);
		// Only positive ids are followed by a body, so the reader reads fields only for those.
		if (hc > 0)
			obj.writeSelf(this);
	}

	/**
	 * Marshalls instance of <code>CustomSerializable</code> into the stream.
	 *
	 * @param obj instance of <code>CustomSerializable</code>, which will be marshalled
	 * @throws IOException if an I / O error occurs.
	 */
	public void writeObjectUnsafe(Object obj) throws IOException {
		// A non-CustomSerializable throws ClassCastException, not IOException; null passes the
		// cast and writes NULL_OBJECT.
		writeCustomSerializable((CustomSerializable) obj);
	}
}
