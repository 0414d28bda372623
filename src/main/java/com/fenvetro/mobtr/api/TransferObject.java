package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.Serializable;

/**
 * TransferObject is an object which is closely coupled to server
 * mental model, which is designed to transfer just the data,
 * which is aware of Diffable, Readable and Writable interfaces.
 * In particular, the transfer objects are immutable, and should
 * provide means to merge the changes in, but should not provide
 * means to avoid that.
 * Quite often the TransferObject is branded as DTO-like class.
 * <p>
 * Transfer objects should implement the following methods:
 * <ul>
 * <li> <code>protected Object cloneInternal()</code> should
 * be able to clone the object correctly.</li>
 * <li>
 * <code>public void readSelf(CustomInputStream in) throws IOException</code>
 * should de-serialize the transfer object from the specified input stream.
 * </li>
 * <li>
 * <code>public void writeSelf(CustomOutputStream out) throws IOException</code>
 * should serialize the transfer object to the specified output stream.
 * </li>
 * <li>
 * <code>public void patchEmpty()</code> should perform patching with empty patch.
 * This should be useful only for diffables which may be used both in complete
 * and in diff form (for example <code>ArrayList</code> inside of
 * <code>SortedListDiff</code> when a new element was inserted in diff). In
 * most of the objects this method should throw an exception!
 * </li>
 * </ul>
 * <p>
 * It is expected, that sub-objects of transfer object are also transfer objects.
 * 
 * @see CustomInputStream
 * @see CustomOutputStream */
public abstract class TransferObject implements Serializable, Cloneable, CustomSerializable {

	// ------------------------- Static Fields -------------------------

	/** Version unique identifier for this class */
	private static final long serialVersionUID = -3616671891765995163L;

	// ------------------------- Custom Fields -------------------------

	/** readOnly state to prevent changes */
	private transient boolean read_only;

	// ------------------------- Instance Methods -------------------------

	public void writeSelf(CustomOutputStream out) throws IOException {

	}

	/**
	 * Reads nothing by default. Subclasses with fields override it to match writeSelf in the same
	 * order.
	 */
	public void readSelf(CustomInputStream in) throws IOException {

	}

	/**
	 * Patches this object with the specified diff. Does nothing by default.
	 * @param to the diff to apply
	 */
	public void patch(TransferObject to) {

	}

	public void patchEmpty() {

	}

	/**
	 * Creates diff.
	 * @param to TransferObject for comparison.
	 * @return Diff between this and to TransferObject.
	 */
	public TransferObject diff(TransferObject to) {
		// By default the diff is the whole object.
		return this;
	}

	public TransferObject diffEmpty() {
		return this;
	}

	/**
	 * Sets <code>readOnly=true</code>.
	 * @return <code>false</code> if the object was already read-only
	 */
	public boolean setReadOnly() {
		// Returns true only on the first call, which subclasses rely on to propagate to
		// sub-objects just once.
		if (read_only)
			return false;
		read_only = true;
		return true;
	}

	/** Checks <code>readOnly</code> flag and then throws <code>IllegalStateException</code> */
	protected final void checkReadOnly() {
		if (read_only)
			throw new IllegalStateException("read-only");
	}

	/**
	 * Checks if given value is <code>null</code>.
	 * @throws NullPointerException if the specified value is <code>null</code>.
	 */
	protected final void checkIfNull(Object value) {
		if (value == null)
			throw new NullPointerException("Parameter can not be null");
	}

	/**
	 * @return <code>true</code> iff the object is immutable
	 */
	protected final boolean isReadOnly() {
		return read_only;
	}

	/**
	 * Returns this object or cloned if it is readOnly state.
	 */
	public TransferObject change() {
		// A read-only object yields an editable clone.
		if (read_only)
			return (TransferObject)clone();
		return this;
	}

	/**
	 * Subclasses should override this method instead of <code>clone()</code>
	 * if they do not need to override {@link #copySelf(TransferObject)}. They
	 * should call <code>copySelf(clone)</code> before returning it.
	 */
	protected Object cloneInternal() {
		// Returns null by default, so clone() on a subclass that does not override it ends in
		// InternalError.
		return null;
	}

	protected void copySelf(TransferObject copy) {
		copy.read_only = read_only;
	}

	public Object clone() {
		try {
			TransferObject copy = (TransferObject)cloneInternal();
			// setReadOnly reaches subclass overrides, which mark shared sub-objects read-only.
			// Only the copy's own flag is then cleared, so the copy stays editable. If copySelf
			// copied a true flag, nothing is propagated.
			copy.setReadOnly();
			copy.read_only = false;
			return copy;
		} catch (Exception ex) {
			throw new InternalError("This cannot happen: " + ex);
		}
	}

	public boolean equals(Object obj) {
		// Base equality is class equality, since && binds tighter than ||. hashCode returning 0
		// stays consistent with it.
		return this == obj || obj != null && obj.getClass().equals(getClass());
	}

	/** Must be perfectly overriden */
	public int hashCode() {
		return 0;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("TransferObject{");
		sb.append("read_only=").append(read_only);
		sb.append("}");
		return sb.toString();
	}

}
