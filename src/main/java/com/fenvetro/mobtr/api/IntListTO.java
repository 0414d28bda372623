package com.fenvetro.mobtr.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class IntListTO extends DiffableObject implements CustomSerializable {
    private static final long serialVersionUID = 8896487792538383009L;
    /**
     * Shared empty instance returned by getEmptyInstance; the static block below makes it
     * read-only, so mutators that call checkReadOnly reject it.
     */
    public static final IntListTO EMPTY = new IntListTO();
    private static final int[] EMPTY_INTS = {};
    private static final int DEFAULT_CAPACITY = 10;

    /**
     * Transient because both serial forms write the elements themselves rather than the whole
     * backing array.
     */
    private transient int[] data;
    private int size;

    static {
        EMPTY.setReadOnly();
    }

    public IntListTO() {
        data = new int[DEFAULT_CAPACITY];
    }

    public IntListTO(int initialCapacity) {
        CharArrayOverflowHandler.INSTANCE.handle(initialCapacity);
        // A zero capacity shares the empty array, and the first add then grows it to
        // DEFAULT_CAPACITY.
        data = initialCapacity == 0 ? EMPTY_INTS : new int[initialCapacity];
    }

    public boolean addDouble(double e) { // [convenience method]
        return addInt(Decimal.compose(e));
    }

    public boolean addInt(int e) {
        // There is no checkReadOnly here, but ensureCapacity performs it, so a read-only list
        // rejects adds too.
        ensureCapacity(size + 1);
        data[size++] = e;
        return true;
    }

    public void addDouble(int index, double e) { // [convenience method]
        addInt(index, Decimal.compose(e));
    }

    public void addInt(int index, int element) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException();
        }

        ensureCapacity(size + 1);
        // Shifts the elements from index onward one slot right; when index equals size nothing
        // moves and this appends.
        System.arraycopy(data, index, data, index + 1, size - index);
        data[index] = element;
        size++;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores size, then rebuilds the transient data from the leading-zero count and the
        // remaining values that writeObject wrote; slots below beg stay at the array default of
        // zero.
        in.defaultReadObject();

        if (size == 0) {
            data = EMPTY_INTS;
        } else {
            int beg = in.readInt();
            CharArrayOverflowHandler.INSTANCE.handle(size);
            data = new int[size];
            for (int i = beg; i < size; i++) {
                data[i] = in.readInt();
            }
        }
    }

    // [custom serializable]
    private void readSelfCustom(CustomInputStream in) throws IOException {
        if (size == 0) {
            data = EMPTY_INTS;
        } else {
            // leading zeros are skipped; the rest is delta-encoded
            int beg = in.readCompactInt();
            CharArrayOverflowHandler.INSTANCE.handle(size);
            data = new int[size];
            // When every element was zero, beg equals size and no values follow. Otherwise the
            // first nonzero value comes whole and each later one is added to its predecessor, so
            // reading 2, 5, 2, -3 for size 5 gives [0, 0, 5, 7, 4].
            if (beg < size) {
                int prev = in.readCompactInt();
                data[beg] = prev;
                for (int i = beg + 1; i < size; i++) {
                    data[i] = prev + in.readCompactInt();
                    prev = data[i];
                }
            }
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();

        if (size != 0) {
            int beg = 0;
            while (beg < size && data[beg] == 0) {
                beg++;
            }
            out.writeInt(beg);
            for (int i = beg; i < size; i++) {
                out.writeInt(data[i]);
            }
        }
    }

    /**
     * Mirrors readSelfCustom by writing the leading-zero count, then the first nonzero value, then
     * successive differences, so [0, 0, 5, 7, 4] becomes 2, 5, 2, -3. An empty list writes nothing
     * here, because writeSelf has already written its size.
     */
    private void writeSelfCustom(CustomOutputStream out) throws IOException {
        if (size != 0) {
            int beg = 0;
            while (beg < size && data[beg] == 0) {
                beg++;
            }
            out.writeCompactInt(beg);
            if (beg < size) {
                int prev = data[beg];
                out.writeCompactInt(prev);
                for (int i = beg + 1; i < size; i++) {
                    out.writeCompactInt(data[i] - prev);
                    prev = data[i];
                }
            }
        }
    }

    public void clear() {
        checkReadOnly();

        size = 0;
    }

    public Object clone() { // [clonable]
        IntListTO clone = (IntListTO) super.clone();
        // super.clone copies fields only, so the array is duplicated to keep the clone
        // independent; an empty array stays shared.
        if (data.length > 0) {
            clone.data = new int[data.length];
            System.arraycopy(data, 0, clone.data, 0, data.length);
        }
        return clone;
    }

    protected Object cloneInternal() { // [clonable]
        IntListTO i = new IntListTO();
        copySelf(i);
        return i;
    }

    public boolean contains(int o) {
        for (int i = 0; i < size; i++) {
            if (data[i] == o) {
                return true;
            }
        }
        return false;
    }

    protected void copySelf(IntListTO i) { // [clonable]
        super.copySelf(i);
        // The target references this list's array, not a copy.
        i.data = data;
        i.size = size;
    }

    protected void diffImpl(DiffableObject base) { // [diffable]
        IntListTO list = (IntListTO) base;

        // Only the overlapping prefix is diffed, and elements past the shorter list's size keep
        // their own values.
        int diffSize = Math.min(size, list.size);
        for (int i = 0; i < diffSize; i++) {
            data[i] = Util.diff(data[i], list.data[i]);
        }
    }

    public void ensureCapacity(int minCapacity) {
        checkReadOnly();
        CharArrayOverflowHandler.INSTANCE.handle(minCapacity);
        if (data.length < minCapacity) {
            int oldCapacity = data.length;
            // Grows by half, but at least to DEFAULT_CAPACITY and to minCapacity: from length 10 a
            // request for 11 gives 15, and from an empty array a request for 1 gives 10. Only the
            // first size elements are copied.
            int newCapacity = (oldCapacity * 3) / 2;
            if (newCapacity < DEFAULT_CAPACITY) {
                newCapacity = DEFAULT_CAPACITY;
            }
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            int[] oldData = data;
            data = new int[newCapacity];
            System.arraycopy(oldData, 0, data, 0, size);
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntListTO)) {
            return false;
        }
        IntListTO r = (IntListTO) obj;
        // Capacity is ignored, so lists with equal size and the same elements in order are equal.
        if (r.size != size) {
            return false;
        }
        int[] rdata = r.data;
        for (int i = 0, n = r.size; i < n; i++) {
            if (data[i] != rdata[i]) {
                return false;
            }
        }
        return true;
    }

    public double getDouble(int index) {  // [convenience method]
        return Decimal.toDouble(getInt(index));
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getInt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return data[index];
    }

    public int hashCode() {
        int h = 0;
        for (int i = 0; i < size; i++) {
            // Polynomial hash over the live elements in order, so [1, 2] gives (0*13+1)*13+2 = 15;
            // it agrees with equals because both read only the first size elements.
            h = h * 13 + data[i];
        }
        return h;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    protected void patchImpl(DiffableObject base) { // [diffable]
        IntListTO list = (IntListTO) base;

        // Applies Util.patch element-wise over the same overlapping prefix that diffImpl uses.
        int patchSize = Math.min(size, list.size);
        for (int i = 0; i < patchSize; i++) {
            data[i] = Util.patch(data[i], list.data[i]);
        }
    }

    public void readSelf(CustomInputStream in) throws IOException { // [custom serializable]
        super.readSelf(in);

        // Size must be read before readSelfCustom, which uses it to size the array and bound the
        // loop; this order matches writeSelf.
        size = in.readCompactInt();
        readSelfCustom(in);
    }

    public double removeDoubleAt(int index) { // [convenience method]
        return Decimal.toDouble(removeIntAt(index));
    }

    public int removeIntAt(int index) {
        checkReadOnly();

        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }

        int prev = data[index];
        // Shifts the tail left over the removed slot, leaving the old last slot beyond the new
        // size.
        System.arraycopy(data, index + 1, data, index, size - index - 1);
        size--;
        return prev;
    }

    public double setDouble(int index, double value) {
        return Decimal.toDouble(setInt(index, Decimal.compose(value)));
    }

    public int setInt(int index, int newValue) {
        checkReadOnly();

        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }

        int prev = data[index];
        data[index] = newValue;
        return prev;
    }

    public boolean setReadOnly() { // [construction]
        return super.setReadOnly();
    }

    public int size() {
        return size;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        String sep = "";
        for (int i = 0; i < size; i++) {
            sb.append(sep);
            sb.append(data[i]);
            sep = ", ";
        }
        sb.append(']');
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException { // [custom serializable]
        super.writeSelf(out);
        out.writeCompactInt(size);
        writeSelfCustom(out);
    }
}
