/*
 * Holds a sorted list's delta in three lists: remove has removal indices, each relative to the
 * list after earlier removals; insert has added elements; change has patches by base position,
 * with null for an untouched position. The custom stream form writes a bit flag followed by only
 * the non-empty lists. The instance initializer gives every new object three empty lists, so none
 * of them is null after construction.
 */
package com.fenvetro.mobtr.api;

import java.io.IOException;

public class SortedListTODiff extends DiffableObject implements CustomSerializable {

	// ------------------------- Constants -------------------------

	public static final SortedListTODiff EMPTY;
	static {
		EMPTY = new SortedListTODiff();
		EMPTY.setReadOnly();
	}

	// ------------------------- Custom Fields -------------------------

	transient IntListTO remove;

	transient ListTO insert;

	transient ListTO change;

	// ------------------------- Instance Methods -------------------------

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
		writeSelfCustom(out);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		try {
			super.readSelf(in);
			readSelfCustom(in);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	protected void diffImpl(DiffableObject any) {
		// Each list gets its empty diff; change uses the variant that excludes data.
		remove.diffEmpty();
		insert.diffEmpty();
		change.diffEmptyExcludingData();
	}

	protected void patchImpl(DiffableObject any) {
		remove.patchEmpty();
		insert.patchEmpty();
		change.patchEmptyExcludingData();
	}

	// ------------------------- Custom Population -------------------------

	{
		remove = new IntListTO(0);
		insert = new ListTO(0);
		change = new ListTO(0);
	}

	private void writeSelfCustom(CustomOutputStream out) throws IOException {
		// Bit 1 is remove, 2 is insert and 4 is change, so a diff with only removals and changes
		// writes 5.
		int flag = (!remove.isEmpty() ? 1 : 0) + (!insert.isEmpty() ? 2 : 0) + (!change.isEmpty() ? 4 : 0);
		out.writeCompactInt(flag);
		if (!remove.isEmpty())
			out.writeObjectUnsafe(remove);
		if (!insert.isEmpty())
			out.writeObjectUnsafe(insert);
		if (!change.isEmpty())
			out.writeObjectUnsafe(change);
	}

	private void readSelfCustom(CustomInputStream in) throws IOException, ClassNotFoundException {
		// A list whose bit is clear is not read and keeps what the object already holds, which is
		// the empty list from the initializer on a fresh instance.
		int flag = in.readCompactInt();
		if ((flag & 1) != 0)
			remove = (IntListTO)in.readObjectUnsafe();
		if ((flag & 2) != 0)
			insert = (ListTO)in.readObjectUnsafe();
		if ((flag & 4) != 0)
			change = (ListTO)in.readObjectUnsafe();
	}

	/** Sets sub-objects' states to <code>readOnly=true</code> */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			remove.setReadOnly();
			insert.setReadOnly();
			change.setReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * Subclasses should override this method instead of <code>clone()</code>
	 * if they do not need to override {@link #copySelf(TransferObject)}. They
	 * should call <code>copySelf(clone)</code> before returning it.
	 */
	protected Object cloneInternal() {
		SortedListTODiff copy = new SortedListTODiff();
		copySelf(copy);
		return copy;
	}

	protected void copySelf(SortedListTODiff copy) {
		super.copySelf(copy);
		// The lists are shared by reference here; clone gives the copy its own lists.
		copy.remove = remove;
		copy.insert = insert;
		copy.change = change;
	}

	public Object clone() {
		SortedListTODiff copy = (SortedListTODiff)super.clone();
		copy.remove = (IntListTO)remove.clone();
		copy.insert = (ListTO)insert.clone();
		copy.change = (ListTO)change.clone();
		return copy;
	}

	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SortedListTODiff))
			return false;
		SortedListTODiff other = (SortedListTODiff)obj;
		return remove.equals(other.remove) && insert.equals(other.insert) && change.equals(other.change);
	}

	public int hashCode() {
		int hashCode = 0;
		hashCode += remove.hashCode();
		hashCode += 17 * insert.hashCode();
		// The three hashes are weighted 1, 17 and 289.
		hashCode += 17 * 17 * change.hashCode();
		return hashCode;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("[remove=").append(remove);
		sb.append(", insert=").append(insert);
		sb.append(", change=").append(change);
		sb.append("]");
		return sb.toString();
	}

	public boolean isEmpty() {
		return remove.isEmpty() && insert.isEmpty() && change.isEmpty();
	}

	public Object getInsertedElement(int i) {
		return insert.get(i);
	}

	public int getInsertedCount() {
		return insert.size();
	}

	public int getRemovedIndex(int i) {
		return remove.getInt(i);
	}

	public int getRemovedCount() {
		return remove.size();
	}

	public boolean isChanged(int i) {
		// An empty change list answers false for any index without looking it up.
		return !change.isEmpty() && (change.get(i) != null);
	}

	public int getOldElementsCount() {
		// diffImpl appends nothing for trailing unchanged base elements, so this counts base
		// positions up to the last one with a change or a removal.
		return change.size();
	}

	public int getNewElementsCount() {
		// With 5 change entries, 1 removal and 2 insertions, the result is 6.
		return change.size() - remove.size() + insert.size();
	}

	/** Rethrows the given throwable without declaring checked exceptions. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T)thrown;
	}

}
