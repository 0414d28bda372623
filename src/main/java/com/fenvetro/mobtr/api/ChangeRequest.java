package com.fenvetro.mobtr.api;

import java.io.IOException;

/**
 * A base class for all requests.
 */
public abstract class ChangeRequest extends DiffableObject implements CustomSerializable {
	private static final long serialVersionUID = -5415395845790018783L;

	/** Request ID */
	protected String id = "";

	/** Request version */
	private int requestVersion;

	public ChangeRequest() {}

	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	/**
	 * Returns request Id.
	 *
	 * @return request Id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns request version.
	 *
	 * @return request version
	 */
	public int getRequestVersion() {
		return requestVersion;
	}

	/**
	 * Mixes the parent hash, id and version with factor 31. A null id counts as 0, which can
	 * happen after readSelf, because readString returns null for length -1.
	 */
	public int hashCode() {
		int hashcode = super.hashCode();
		hashcode = hashcode * 31 + (id != null ? id.hashCode() : 0);
		return hashcode * 31 + requestVersion;
	}

	/**
	 * Checks is this request has action semantic
	 *
	 * @return <code>true</code> if this request has action semantic, <code>false</code> otherwise
	 */
	public boolean isActionRequest() {
		return false;
	}

	/**
	 * Determines empty request.
	 * <p>
	 * Empty request tells that <code>ChangeRequest</code> contains
	 * only the information about session charachteristics that can not be included into
	 * the <code>Attrs</code> object.
	 * <p>
	 * Then empty request represents just session confirmation(heartbeat), receiving of such a request
	 * will only start check of connection. <br>
	 * Should notify a monitor only about fact of connection confirmation and collect no statistics at all.
	 *
	 * @return <code>true</code> if this request is empty, <code>false</code> otherwise
	 */
	public abstract boolean isEmpty();

	/**
	 * The read order must mirror writeSelf: parent fields, then id as a string, then version as a
	 * compact int. Changing one side alone breaks the wire format.
	 */
	public void readSelf(CustomInputStream inputStream) throws IOException {
		super.readSelf(inputStream);
		id = inputStream.readString();
		requestVersion = inputStream.readCompactInt();
	}

	/**
	 * Sets request ID.
	 *
	 * @param id request ID.
	 */
	public void setId(String id) {
		checkReadOnly();
		// getClass() throws NullPointerException on null, so this setter never stores a null id
		// and leaves the old value in place.
		id.getClass(); // check for null value
		this.id = id;
	}

	/**
	 * Sets request version.
	 *
	 * @param requestVersion request version.
	 */
	public void setRequestVersion(int requestVersion) {
		checkReadOnly();
		this.requestVersion = requestVersion;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("ChangeRequest").append("{");
		buf.append("id=").append(id).append(", ");
		buf.append("requestVersion=").append(requestVersion).append(", ");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}

	//============================ Object clone ============================
	protected Object cloneInternal() {
		return null;
	}

	protected void copySelf(ChangeRequest dest) {
		super.copySelf(dest);
		// String is immutable, so sharing the reference needs no copy.
		dest.id = id;
		dest.requestVersion = requestVersion;
	}

	protected void diffImpl(DiffableObject diffableObject) {}

	protected void patchImpl(DiffableObject diffableObject) {}
	//============================ Object clone ============================

	public void writeSelf(CustomOutputStream outputStream) throws IOException {
		// The field order must match readSelf exactly.
		super.writeSelf(outputStream);
		outputStream.writeString(id);
		outputStream.writeCompactInt(requestVersion);
	}
}
