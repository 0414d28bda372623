/*
 * Keeps transfer objects sorted by a comparator and tracks how the list differs from a baseline
 * snapshot (dataInitial) in a SortedListTODiff of removals, insertions and per-element changes.
 * The add and remove paths change data and record themselves in diff at the same time. diffImpl
 * rebuilds diff by merging a base list against the current array, and patchImpl replays a diff
 * onto a base list to rebuild data. The custom stream form writes the full element array for a
 * complete object and only the diff otherwise, while Java serialization writes every field except
 * the comparator.
 */
package com.fenvetro.mobtr.api;

import com.fenvetro.mobtr.util.Arrays;
import com.fenvetro.mobtr.util.Comparator;
import com.fenvetro.mobtr.util.ComparatorCmp;
import com.fenvetro.mobtr.util.List;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;

@SuppressWarnings({ "CloneDoesntCallSuperClone", "CloneCallsConstructors" })
public class SortedListTO extends DiffableObject implements List, CustomSerializable {
	// ------------------------- Constants -------------------------

	public static final int DEFAULT_CAPACITY = 10;
	// Shared zero-length array used for every empty list, so an empty list allocates nothing.
	public static final TransferObject[] EMPTY_ARRAY = new TransferObject[0];
	// Shared read-only empty list, returned by getEmptyInstance.
	public static final SortedListTO EMPTY;
	static {
		EMPTY = new SortedListTO();
		EMPTY.setReadOnly();
	}

	// ------------------------- Instance Fields -------------------------

	/** Diff itself */
	protected transient SortedListTODiff diff = new SortedListTODiff();

	// ------------------------- Custom Fields -------------------------

	/** Current complete state of the list */
	protected transient TransferObject[] data;

	/** Current size of the data */
	protected transient int size;

	/** Comparator */
	protected transient Comparator comparator;

	/** Initial sorted-by-transfer-index data */
	protected transient TransferObject[] dataInitial;

	/** Initial size of the data */
	protected transient int dataInitialSize;

	// ------------------------- Constructors -------------------------

	/**
	 * Creates empty list with natural ordering.
	 */
	public SortedListTO() {
		this(ComparatorCmp.INSTANCE);
	}

	/**
	 * Creates empty list.
	 * @param comparator
	 */
	public SortedListTO(Comparator comparator) {
		this.comparator = comparator;
		size = 0;
		data = EMPTY_ARRAY;
		dataInitial = EMPTY_ARRAY;
		dataInitialSize = 0;
	}

	/**
	 * Creates new list using another list.
	 * @param list The list
	 * @throws NullPointerException if the specified list is <code>null</code>
	 */
	public SortedListTO(SortedListTO list) {
		if (list == null)
			throw new NullPointerException("null");
		comparator = list.comparator;
		size = list.size;
		data = list.toTransferArray();
		// A read-only source cannot change, so its array can serve as this copy's baseline without
		// copying. The baseline equals the copied contents, so the new list has no pending
		// changes.
		dataInitial = list.isReadOnly() ? list.data : list.toTransferArray();
		dataInitialSize = list.size;
	}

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
			// sneakyThrow rethrows the throwable unchanged, so a ClassNotFoundException from
			// readSelfCustom passes through a method that declares only IOException.
			throw sneakyThrow(t);
		}
	}

	// diff is full diff
	public SortedListTODiff compare(SortedListTO newOne) {
		// The work is done on a clone of newOne, so newOne's own diff is left alone; the clone is
		// the new state and this list is the base.
		SortedListTO tmp = (SortedListTO)newOne.clone();
		tmp.diffImpl(this);
		return tmp.diff;
	}

	// diff is delta and relative to dataInitial
	protected void diffImpl(DiffableObject any) {
		// Here to is the base and this list is the new state; both arrays are sorted by the same
		// comparator, so one merge pass classifies every element, with i walking the base and j
		// walking this list.
		final SortedListTO to = (SortedListTO)any;
		this.comparator = to.comparator;
		// When the base still matches this list's baseline, nothing is rebuilt and only diffEmpty
		// is applied to the existing diff.
		if (equalsWithInitial(to)) {
			diff.diffEmpty();
			return;
		}
		int i, j;
		i = j = 0;
		int nskip = 0;
		final TransferObject[] adata = to.data;
		final TransferObject[] rdata = data;
		// A fresh diff keeps entries from earlier direct edits out of the rebuilt delta.
		diff = new SortedListTODiff();
		// Example: base [a,b,c] and current [a,c2,d], where c2 equals c by the comparator but
		// Util.diff gives td. a matches with no diff (nskip 1), b sorts lower so remove gets 1
		// (nskip 2), c matches so change becomes [null,null,td], and d goes to insert.
		while (true) {
			// The loop ends only here, once both arrays are consumed.
			if ((i >= to.size) && (j >= size)) {
				diff.diffEmpty();
				return;
			}
			if (i == to.size) {
				diff.insert.add(rdata[j++]);
				continue;
			}
			if (j == size) {
				IntListTO r = diff.remove;
				// Removal indices are relative to the list after earlier removals, so the count
				// already recorded is subtracted; removing base elements 1 and 2 records 1 and 1.
				r.addInt(i - r.size());
				i++;
				continue;
			}

			TransferObject to1 = adata[i];
			TransferObject to2 = rdata[j];
			int c = comparator.compare(to1, to2);
			if (c == 0) {
				TransferObject td = Util.diff(to2, to1);
				if (td != null) {
					// change is indexed by base position: the nulls stand for the skipped base
					// elements before this one, and trailing unchanged elements add nothing.
					for (int k = 0; k < nskip; k++)
						diff.change.addUnchecked(null); // no need to patch
					diff.change.addUnchecked(td);
					nskip = 0;
				} else
					nskip++;
				i++;
				j++;
			} else if (c < 0) {
				IntListTO r = diff.remove;
				r.addInt(i - r.size());
				// A removed base element still has a slot in change, so it counts as skipped.
				nskip++;
				i++;
			} else {
				diff.insert.add(to2);
				j++;
			}
		}
	}

	private boolean equalsWithInitial(SortedListTO to) {
		// After forgetInitial, dataInitialSize is -1, so no list matches and diffImpl and
		// patchImpl always do their full work.
		return (to.size == dataInitialSize) && Arrays.equals(dataInitial, to.data, to.size);
	}

	// Here to is the base and diff turns it into this list; the steps run in order: leading
	// removals, changes, remaining removals, then insertions.
	protected void patchImpl(DiffableObject any) {
		SortedListTO to = (SortedListTO)any;
		this.comparator = to.comparator;
		diff.patchEmpty();
		if (equalsWithInitial(to))
			return;
		int i;
		// Removals at index 0 at the head of the list drop the first base elements, so the copy
		// starts at i instead of shifting. With remove [0,0,1] on base [a,b,c,d], i is 2 and data
		// becomes [c,d], and the third removal later drops d.
		for (i = 0; (diff.remove.size() > i) && (diff.remove.getInt(i) == 0); i++)
			;
		size = to.size() - i;
		if (size > 0) {
			// because of change memory should be preallocated for changes
			int capacity = size + Math.max(0, diff.insert.size() - diff.remove.size());
			CharArrayOverflowHandler.INSTANCE.handle(capacity);
			data = new TransferObject[capacity];
			System.arraycopy(to.data, i, data, 0, size);
		}
		if (!diff.change.isEmpty()) {
			// Change entry i+k patches base element i+k into data[k], before any later removal
			// shifts the array.
			for (int k = 0, m = diff.change.size() - i; k < m; k++)
				data[k] = (TransferObject)Util.patch((TransferObject)diff.change.get(i + k), to.data[i + k]);
		}
		// i carries on past the leading zeros, so only the remaining removals run, each against
		// the array left by the one before.
		for (; i < diff.remove.size(); i++)
			removeFromArray(diff.remove.getInt(i));
		ensureCapacity(size + diff.insert.size());
		// Inserted elements go to their sorted positions, not to the end.
		for (int k = 0; k < diff.insert.size(); k++)
			addToArray((TransferObject)diff.insert.get(k));
		dataInitial = to.isReadOnly() ? to.data : to.toTransferArray();
		dataInitialSize = to.size();
	}

	// ------------------------- Custom Population -------------------------

	private void writeSelfCustom(CustomOutputStream out) throws IOException {
		if (isComplete()) {
			out.writeCompactInt(size);
			if (size > 0) {
				// Leading null entries are not written; their count k is written instead and the
				// reader leaves the first k slots null. [null,null,x] writes 3, 2, then x.
				int k = 0;
				while (k < size) {
					if (data[k] != null)
						break;
					k++;
				}
				out.writeCompactInt(k);
				while (k < size)
					out.writeObjectUnsafe(data[k++]);
			}
		} else {
			// -1 can never be a size, so it marks the diff form for readSelfCustom.
			out.writeCompactInt(-1);
			out.writeCustomSerializable(diff);
		}
	}

	private void readSelfCustom(CustomInputStream in) throws IOException, ClassNotFoundException {
		int ds = in.readCompactInt();
		if (ds >= 0) {
			size = ds;
			if (size != 0) {
				int k = in.readCompactInt();
				CharArrayOverflowHandler.INSTANCE.handle(size);
				data = new TransferObject[size];
				while (k < size)
					data[k++] = (TransferObject)in.readObjectUnsafe();
			} else
				data = EMPTY_ARRAY;
			// A full read becomes its own baseline with an empty diff.
			dataInitial = toTransferArray();
			dataInitialSize = size;
			diff = new SortedListTODiff();
		} else {
			// forgetInitial throws IllegalStateException if the object counts as complete at this
			// point.
			forgetInitial();
			diff = (SortedListTODiff)in.readCustomSerializable();
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// The order of writes must match readObject field for field.
		out.defaultWriteObject();
		out.writeInt(size);
		out.writeObject(diff);
		out.writeObject(data);
		out.writeObject(dataInitial);
		out.writeInt(dataInitialSize);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// The comparator is not part of the stream, so the natural ordering is restored.
		comparator = ComparatorCmp.INSTANCE;
		size = in.readInt();
		diff = (SortedListTODiff)in.readObject();
		data = (TransferObject[])in.readObject();
		dataInitial = (TransferObject[])in.readObject();
		dataInitialSize = in.readInt();
	}

	/** Sets sub-objects' states to <code>readOnly=true</code> */
	public boolean setReadOnly() {
		// Elements and diff are marked only on the first call, and every data[i] below size must
		// be non-null.
		if (super.setReadOnly()) {
			for (int i = 0; i < size; i++)
				data[i].setReadOnly();
			diff.setReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * Returns this object or cloned if it is readOnly state.
	 */
	public TransferObject change() {
		// The copy constructor gives a mutable copy whose baseline is the current contents.
		if (isReadOnly())
			return new SortedListTO(this);
		return this;
	}

	/**
	 * Subclasses should override this method instead of <code>clone()</code>
	 * if they do not need to override {@link #copySelf(TransferObject)}. They
	 * should call <code>copySelf(clone)</code> before returning it.
	 */
	protected Object cloneInternal() {
		SortedListTO tmp = new SortedListTO();
		copySelf(tmp);
		return tmp;
	}

	protected void copySelf(SortedListTO copy) {
		super.copySelf(copy);
		copy.comparator = comparator;
		copy.size = size;
		// copySelf shares the arrays and the diff by reference. clone then gives the copy its own
		// diff and data array, while dataInitial stays shared.
		copy.data = data;
		copy.dataInitial = dataInitial;
		copy.dataInitialSize = dataInitialSize;
		copy.diff = diff;
	}

	public Object clone() {
		SortedListTO copy = (SortedListTO)super.clone();
		copy.diff = (SortedListTODiff)diff.clone();
		if (data.length > 0) {
			copy.data = new TransferObject[data.length];
			System.arraycopy(data, 0, copy.data, 0, data.length);
		} else
			copy.data = EMPTY_ARRAY;
		return copy;
	}

	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SortedListTO))
			return false;
		SortedListTO other = (SortedListTO)obj;
		// Elements are compared when this list is complete and other is complete or does not match
		// its baseline; otherwise only the diffs are compared.
		if (isComplete() && (other.isComplete() || !equalsWithInitial(other))) {
			if (other.size != size)
				return false;
			for (int i = 0, c = other.size; i < c; i++)
				if (!data[i].equals(other.data[i]))
					return false;
			return true;
		} else
			return diff.equals(other.diff);

	}

	public int hashCode() {
		int hashCode = 0;
		// Only the elements are hashed, not the diff; [x,y] gives 13*hash(x)+hash(y).
		for (int i = 0; i < size; i++)
			hashCode = 13 * hashCode + data[i].hashCode();
		return hashCode;
	}

	public String toString() {
		if (!isComplete())
			return diff.toString();
		StringBuffer sb = new StringBuffer();
		sb.append('[');
		for (int i = 0, sep = 0; i < size; i++) {
			if (sep != 0)
				sb.append(", ");
			sep = 1;
			sb.append(data[i]);
		}
		sb.append(']');
		return sb.toString();
	}

	public void forgetInitial() {
		if (isComplete())
			throw new IllegalStateException("Can not transfer complete object!");
		size = 0;
		data = EMPTY_ARRAY;
		dataInitial = null;
		// A baseline size of -1 makes equalsWithInitial false for every list.
		dataInitialSize = -1;
	}

	// ----------- array-list-specific methods -----------

	public TransferObject getTransferObject(int index) {
		if ((index < 0) || (index >= size()))
			throw new IndexOutOfBoundsException();
		return data[index];
	}

	public Object getElement(int index) {
		return getTransferObject(index);
	}

	/** Ensures given capacity or expands it if needed. */
	private void ensureCapacity(int capacity) {
		CharArrayOverflowHandler.INSTANCE.handle(capacity);
		if (data == null)
			data = new TransferObject[capacity];
		else if (data.length < capacity) {
			// Growth is by half, with DEFAULT_CAPACITY as the floor, or straight to the request if
			// larger. Length 10 needing 11 grows to 15, and needing 20 grows to 20.
			int c = Math.max(DEFAULT_CAPACITY, data.length * 3 / 2);
			if (capacity >= c)
				c = capacity;
			TransferObject[] tmp = new TransferObject[c];
			System.arraycopy(data, 0, tmp, 0, size);
			data = tmp;
		}
	}

	private void removeFromDiff(int index, TransferObject to) {
		// An element added since the baseline is just dropped from insert. Any other element is
		// recorded as removed, with its index lowered by the number of pending inserts before it:
		// data [a,x,b] with x inserted and b removed at 2 records 1.
		int j = diff.insert.indexOf(to);
		if (j >= 0)
			diff.insert.remove(j);
		else {
			int o = 0;
			if (!diff.insert.isEmpty()) {
				for (int k = 0; k < index; k++) {
					j = diff.insert.indexOf(data[k]);
					if (j >= 0)
						o++;
				}
			}
			diff.remove.addInt(index - o);
		}
	}

	protected TransferObject removeFromArray(int index) {
		TransferObject tmp = data[index];
		// Only the array changes here, so callers record the removal in the diff first.
		System.arraycopy(data, index + 1, data, index, size - index - 1);
		data[--size] = null;

		return tmp;
	}

	protected boolean addToArray(TransferObject o) {
		int capacity = size + 1;
		ensureCapacity(capacity);
		// Only the first size entries are searched, and entries from j onward shift right one
		// slot; this always returns true.
		int j = Arrays.binarySearchTail(data, o, 0, size - 1, comparator);
		if (j < size)
			System.arraycopy(data, j, data, j + 1, size - j);
		data[j] = o;
		size++;
		return true;
	}

	// ----------- list-specific methods -----------

	public boolean removeTransferObject(TransferObject o) {
		checkReadOnly();
		checkIfNull(o);
		int j = Arrays.binarySearchEquals(data, o, 0, size - 1, comparator);
		if (j >= 0) {
			// The diff is recorded before the array shifts, because removeFromDiff reads data
			// positions before index.
			removeFromDiff(j, o);
			removeFromArray(j);
			return true;
		}
		return false;
	}

	public TransferObject removeTransferObject(int index) {
		checkReadOnly();
		if ((index < 0) || (index >= size()))
			throw new IndexOutOfBoundsException();
		TransferObject r = data[index];
		removeFromDiff(index, r);
		return removeFromArray(index);
	}

	public boolean removeElement(Object o) {
		return removeTransferObject((TransferObject)o);
	}

	public Object remove(int index) {
		return removeTransferObject(index);
	}

	public int size() {
		return size;
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public int containsTransferObject(TransferObject o) {
		checkIfNull(o);
		return Arrays.binarySearchEquals(data, o, 0, size - 1, comparator);
	}

	public boolean contains(Object o) {
		return containsTransferObject((TransferObject)o) >= 0;
	}

	/**
	 * @return an array containing all of the elements in this list
	 * in proper sequence (from first to last element).
	 */
	public TransferObject[] toTransferArray() {
		if (size == 0)
			return EMPTY_ARRAY;
		TransferObject[] tmp = new TransferObject[size];
		System.arraycopy(data, 0, tmp, 0, size);
		return tmp;
	}

	public void clear() {
		checkReadOnly();
		for (int i = 0; i < size; i++) {
			// Each element is recorded at index 0, as though removed from the front one at a time;
			// the array is nulled in place instead of shifted.
			removeFromDiff(0, data[i]);
			data[i] = null;
		}
		size = 0;
	}

	/**
	 * Adds specified object at its sorted position in the list.
	 * @param o the item to be added.
	 * @throws NullPointerException if the specified object is null.
	 */
	public boolean add(Object o) {
		return addTransferObject((TransferObject)o);
	}

	public boolean addElement(Object e) {
		return addTransferObject((TransferObject)e);
	}

	public boolean addTransferObject(TransferObject o) {
		checkReadOnly();
		checkIfNull(o);
		if (addToArray(o)) {
			diff.insert.addElement(o);
			return true;
		}
		return false;
	}

	public void removeRange(int from, int to) {
		checkReadOnly();
		// to is inclusive.
		if (from < 0 || from >= size() || to < 0 || to >= size() || to < from)
			throw new IndexOutOfBoundsException();
		int count = to - from + 1;
		for (int i = from; i <= to; i++)
			removeFromDiff(from, data[i]);
		// With from 1, to 2 and size 5, entries 3 and 4 move to 1 and 2, slots 3 and 4 are nulled,
		// and size becomes 3.
		System.arraycopy(data, to + 1, data, from, size - to - 1);
		for (int i = size - count; i < size; i++)
			data[i] = null;
		size -= count;
	}

	public Object get(int index) {
		return getTransferObject(index);
	}

	public Iterator iterator() {
		return new SortedListTOIterator(this);
	}

	/** Rethrows the given throwable without declaring checked exceptions. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
