package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.LongDecimal;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LongListTO extends com.fenvetro.mobtr.api.DiffableObject
        implements com.fenvetro.mobtr.api.CustomSerializable {
    private static final int DEFAULT_CAPACITY = 10;
    private static final long[] EMPTY_ARRAY = new long[0];
    public static final LongListTO EMPTY = new LongListTO();
    /**
     * Transient because writeObject and readObject carry the contents themselves; slots at and
     * above size may hold stale values.
     */
    private transient long[] data;
    private int size;

    static {
        EMPTY.setReadOnly();
    }

    public LongListTO() {
        this.data = new long[DEFAULT_CAPACITY];
    }

    public boolean addDouble(double value) {
        return addLong(LongDecimal.compose(value));
    }

    public boolean addLong(long value) {
        ensureCapacity(size + 1);
        data[size++] = value;
        return true;
    }

    public void addDouble(int index, double value) {
        addLong(index, LongDecimal.compose(value));
    }

    public LongListTO(int initialCapacity) {
        this.data = (initialCapacity == 0 ? EMPTY_ARRAY : new long[initialCapacity]);
    }

    public void addLong(int index, long value) {
        if (index < 0 || index > size)
            throw new IndexOutOfBoundsException();
        ensureCapacity(size + 1);
        // Shifts the tail right one slot, so inserting 9 at index 1 of [4, 5, 6] gives [4, 9, 5,
        // 6]; index equal to size appends.
        System.arraycopy(data, index, data, index + 1, size - index);
        data[index] = value;
        size++;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        if (size < 0)
            throw new InvalidObjectException("Invalid size: " + size);
        if (size == 0)
            data = EMPTY_ARRAY;
        else {
            // The stored start index marks the first non-zero value; slots before it keep the zero
            // a fresh array holds.
            int i = in.readInt();
            if (i < 0 || i > size)
                throw new InvalidObjectException("Invalid start index: " + i);
            data = new long[size];
            for (; i < size; i++)
                data[i] = in.readLong();
        }
    }

    private void readSelfCustom(com.fenvetro.mobtr.api.CustomInputStream in)
            throws IOException, ClassNotFoundException {
        if (size < 0)
            throw new InvalidObjectException("Invalid size: " + size);
        if (size == 0) {
            data = EMPTY_ARRAY;
            return;
        }
        int i = in.readCompactInt();
        if (i < 0 || i > size)
            throw new InvalidObjectException("Invalid start index: " + i);
        data = new long[size];
        // Rebuilds the delta chain written by writeSelfCustom: the first value read is absolute
        // and each later one is added to the running total, so start 2 followed by 5, 2, -1 for
        // size 5 gives [0, 0, 5, 7, 6].
        if (i < size) {
            long x = in.readCompactLong();
            data[i] = x;
            while (++i < size) {
                x += in.readCompactLong();
                data[i] = x;
            }
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        if (size == 0)
            return;
        int i = 0;
        // Counts leading zeros; for [0, 0, 5, 7] i ends at 2 and only 5 and 7 are written, while
        // an all-zero list writes just an index equal to size.
        for (; i < size && data[i] == 0; i++) ;
        out.writeInt(i);
        for (; i < size; i++)
            out.writeLong(data[i]);
    }

    private void writeSelfCustom(com.fenvetro.mobtr.api.CustomOutputStream out)
            throws IOException {
        if (size == 0)
            return;
        int i = 0;
        for (; i < size && data[i] == 0; i++) ;
        // Same zero skipping as writeObject, then each value after the first goes out as its
        // difference from the one before, so [0, 0, 5, 7, 6] writes 2, 5, 2, -1. A subtraction
        // that overflows wraps, and the matching addition on read wraps back to the same value.
        out.writeCompactInt(i);
        if (i < size) {
            long x = data[i];
            out.writeCompactLong(x);
            while (++i < size) {
                out.writeCompactLong(data[i] - x);
                x = data[i];
            }
        }
    }

    public void clear() {
        checkReadOnly();
        // Resets size only; the array and its old contents stay for reuse.
        size = 0;
    }

    public Object clone() {
        LongListTO x = (LongListTO) super.clone();
        // Gives the copy its own array when there is something to copy; the shared zero-length
        // array is left as is.
        if (data.length > 0) {
            x.data = new long[data.length];
            System.arraycopy(data, 0, x.data, 0, data.length);
        }
        return x;
    }

    protected Object cloneInternal() {
        LongListTO clone = new LongListTO();
        copySelf(clone);
        return clone;
    }

    public boolean contains(long element) {
        for (int i = 0; i < size; i++)
            if (data[i] == element)
                return true;
        return false;
    }

    protected void copySelf(LongListTO clone) {
        super.copySelf(clone);
        // Shares the backing array reference with the clone instead of copying it, unlike clone().
        clone.data = data;
        clone.size = size;
    }

    protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject prototypeObj) {
        LongListTO prototype = (LongListTO) prototypeObj;
        // Only positions present in both lists are combined; elements of this list beyond the
        // prototype's size stay unchanged.
        int minSize = Math.min(size, prototype.size);
        for (int i = 0; i < minSize; i++)
            data[i] = com.fenvetro.mobtr.api.Util.diff(data[i], prototype.data[i]);
    }

    public void ensureCapacity(int minCapacity) {
        checkReadOnly();
        if (data.length < minCapacity) {
            // Grows by half, at least to DEFAULT_CAPACITY, and jumps straight to minCapacity when
            // that is larger: length 10 needing 11 becomes 15, length 0 needing 1 becomes 10,
            // length 4 needing 20 becomes 20.
            int newCapacity = Math.max(DEFAULT_CAPACITY, data.length * 3 / 2);
            long[] newData = new long[minCapacity < newCapacity ? newCapacity : minCapacity];
            System.arraycopy(data, 0, newData, 0, size);
            data = newData;
        }
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LongListTO)) return false;
        if (!super.equals(o)) return false;
        LongListTO longListTO = (LongListTO) o;
        if (size != longListTO.size) return false;
        for (int i = 0; i < size; i++)
            if (data[i] != longListTO.data[i]) return false;
        return true;
    }

    public double getDouble(int index) {
        return LongDecimal.toDouble(getLong(index));
    }

    public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getLong(int index) {
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        return data[index];
    }

    public int hashCode() {
        int result = super.hashCode();
        if (data != null)
            for (int i = 0; i < size; i++)
                result = 31 * result + (int) (data[i] ^ (data[i] >>> 32));
        result = 31 * result + size;
        return result;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject deltaObj) {
        LongListTO delta = (LongListTO) deltaObj;
        int minSize = Math.min(size, delta.size);
        for (int i = 0; i < minSize; i++)
            data[i] = com.fenvetro.mobtr.api.Util.patch(data[i], delta.data[i]);
    }

    public void readSelf(com.fenvetro.mobtr.api.CustomInputStream in) throws IOException {
        try {
            int protocolVersion = in.getProtocolVersion();
            // Protocol versions below 68 cannot carry this class, so reading and writing both
            // refuse them.
            if (protocolVersion < 68)
                throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

            super.readSelf(in);
            // size is read first because readSelfCustom sizes the new array from it.
            size = in.readCompactInt();
            readSelfCustom(in);
        } catch (Throwable t) {
            // The generic rethrow lets ClassNotFoundException from readSelfCustom, or any other
            // throwable, leave unchanged through a method that declares only IOException.
            throw rethrow(t);
        }
    }

    public long removeAt(int i) {
        checkReadOnly();
        if (i < 0 || i >= size)
            throw new IndexOutOfBoundsException();
        long x = data[i];
        // Moves the tail left over the removed slot; the last old slot keeps its value but now
        // falls outside size.
        System.arraycopy(data, i + 1, data, i, size - i - 1);
        size--;
        return x;
    }

    public double setDouble(int index, double v) {
        // Returns the previous element converted back to a double, not the value passed in.
        return LongDecimal.toDouble(setLong(index, LongDecimal.compose(v)));
    }

    public long setLong(int index, long v) {
        checkReadOnly();
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException();
        long x = data[index];
        data[index] = v;
        return x;
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly()) return false;
        return true;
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

    public void writeSelf(com.fenvetro.mobtr.api.CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 68)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

        super.writeSelf(out);
        out.writeCompactInt(size);
        writeSelfCustom(out);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
