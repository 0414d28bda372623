/*
 * Abstract base for update responses that expose a ChangeRequest through two abstract accessors.
 * Diffing and patching do nothing at this level, and reading and writing only delegate to
 * DiffableObject, so everything a subclass carries must be handled in its own overrides.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

public abstract class UpdateResponse extends DiffableObject implements CustomSerializable {

	// ------------------------- Static Fields -------------------------
	
	/** Version unique identifier for this class */
	private static final long serialVersionUID = 2698799279122214324L;
	
	// ------------------------- Instance Methods -------------------------

	public abstract ChangeRequest changeRequest();

	public abstract ChangeRequest getChangeRequest();
	
	protected void diffImpl(DiffableObject any) {
	
	}
	
	protected void patchImpl(DiffableObject any) {
	
	}
	
	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
	}
	
	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
	}
	
	/**
	 * Returns null, so no copy is built at this level.
	 */
	protected Object cloneInternal() {
		return null;
	}
	
	protected void copySelf(UpdateResponse copy) {
		super.copySelf(copy);
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("UpdateResponse{");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

}
