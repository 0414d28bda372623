/*
 * Stores one long per key ordinal, with NO_VALUE marking empty slots, and keeps size and type (an
 * element of the key class) in step: size is zero exactly when type is null. The double methods
 * convert through LongDecimal around the long methods. For transfer, diffImpl subtracts another
 * map's values slot by slot and records in valuesIO which slots are present. writeSelfCustom emits
 * only those slots, readSelfCustom rebuilds them, and patchImpl adds the other map's values back
 * and clears valuesIO. When type is not on the stream, patchImpl restores it from set.
 */
package com.fenvetro.mobtr.api.struct;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CharArrayOverflowHandler;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.util.Set;

/**
 * Maps enumerated values to {@link LongDecimal} values.
 * Enumerated values are keys of the map and their ordinals are used internally as indices of array elements.
 * The actual values are stored in this array.
 * This class is not fully compatible with {@link java.util.Map} in some aspects,
 * so this class does not implement this interface.
 */
public final class EnumToDecimalMapTO extends DiffableObject implements CustomSerializable {
    
    public static final EnumToDecimalMapTO EMPTY = new EnumToDecimalMapTO();

    /*
    Special value marking an empty element of values.
     */
    private static final long NO_VALUE = 256;

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Used in patch to restore the key type when it is not transferred.
     */
    private EnumSetTO set = EnumSetTO.EMPTY;

    /**
     * Key type. The type is determined by the first added element; null when the map is empty.
     */
    private BaseEnum type = null;

    /**
     * Values array. The index of the array pointed by {@link BaseEnum#ordinal()} method
     * of Enum element and element is {@link LongDecimal} function of a double number
     */
    private transient long[] values = new long[0];

    /**
     * Number of occupied elements in values.
     */
    private transient int size = 0;

    /**
     * Marks which slots of values take part in the serialized form: filled by diffImpl and
     * readSelfCustom, read by writeSelfCustom and patchImpl, and reset to null at the end of
     * patchImpl.
     */
    private transient boolean[] valuesIO = null;

    public EnumToDecimalMapTO() {
    }

    /**
     * Maps the value to <tt>double</tt> and use it as argument to {@link #putLongDecimal(Object, long)} method
     * @see #putLongDecimal(Object, long)
     * @see LongDecimal#compose(double)
     * @see LongDecimal#toDouble(long)
     *
     */
    public double put(Object key, double newValue) {
        // An absent key gives a previous value of 0 before it is converted back to double.
        return LongDecimal.toDouble(putLongDecimal(key, LongDecimal.compose(newValue)));
    }

    /**
     * Maps the value to <tt>double</tt> and use it as argument to {@link #putLongDecimal(Object, long)} method
     * @see #putLongDecimal(Object, long)
     * @see LongDecimal#compose(double, int, int)
     * @see LongDecimal#toDouble(long)
     *
     */
    public double put(Object key, double newValue, int integerDigits, int decimalDigits) {
        return LongDecimal.toDouble(putLongDecimal(key, LongDecimal.compose(newValue, integerDigits, decimalDigits)));
    }

    /**
     * Throws Error rather than an exception, since these states mean the fields went out of step:
     * type must be null exactly when size is zero, and size can never exceed the array length.
     */
    private void checkConsistency() {
        if (size == 0 && type != null) {
            throw new Error("size == 0 && type != null");
        }
        if (size != 0 && type == null) {
            throw new Error("size != 0 && type == null");
        }
        if (size > values.length) {
            throw new Error("size > values.length");
        }
    }

    private void ensureCapacity(int length) {
        checkReadOnly();
        // The requested length goes to the overflow handler before any allocation.
        CharArrayOverflowHandler.INSTANCE.handle(length);
        if (values.length < length) {
            long[] tmpValues = new long[length];
            System.arraycopy(values, 0, tmpValues, 0, values.length);
            // New slots must read as empty; left as 0 they would count as stored zeros.
            for (int i = values.length; i < length; i++)
                tmpValues[i] = NO_VALUE;
            values = tmpValues;
        }
    }

    private void readSelfCustom(CustomInputStream cin) throws IOException {
        size = cin.readCompactInt();
        if (size < 0) {
            throw new IOException("Invalid size: " + size);
        }
        if (size != 0) {
            int v = cin.readCompactInt();
            // The first index read is the highest, since writeSelfCustom walks downward, so it
            // fixes the capacity. It must leave room for size entries, and Integer.MAX_VALUE is
            // refused because v + 1 would overflow. For example, size 3 with first index 1 fails,
            // because only two slots exist.
            if (v < 0 || v == Integer.MAX_VALUE || size > v + 1) {
                throw new IOException("Invalid index: " + v);
            }
            ensureCapacity(v + 1);
            valuesIO = new boolean[v + 1];
            values[v] = cin.readCompactLong();
            valuesIO[v] = true;
            for (int i = 1; i < size; i++) {
                v = cin.readCompactInt();
                // Later indices must fall inside that capacity and must not repeat, so exactly
                // size distinct slots end up marked.
                if (v < 0 || v >= valuesIO.length || valuesIO[v]) {
                    throw new IOException("Invalid index: " + v);
                }
                values[v] = cin.readCompactLong();
                valuesIO[v] = true;
            }
        }
    }

    private void writeSelfCustom(CustomOutputStream cos) throws IOException {
        cos.writeCompactInt(size);
        // Walks from the top so the first index written is the largest, which the reader uses to
        // size its array. Only slots marked in valuesIO are written, so valuesIO must be set and
        // at least as long as values.
        for (int i = values.length - 1; i >= 0; i--) {
            if (valuesIO[i]) {
                cos.writeCompactInt(i);
                cos.writeCompactLong(values[i]);
            }
        }
    }

    protected void checkClass(Object firstValue, Object secondValue) {
        // Keys are matched by runtime class; type holds an element of the key class, not a Class
        // object.
        if (firstValue.getClass() != secondValue.getClass()) {
            throw new IllegalArgumentException(
                firstValue.getClass().getName() + "' != '" + secondValue.getClass().getName());
        }
    }

    public void clear() {
        checkReadOnly();
        checkIncomplete();
        // Slots are reset rather than the array shrunk, so capacity is kept.
        for (int i = 0; i < values.length; i++) {
            values[i] = NO_VALUE;
        }
        size = 0;
        type = null;
    }

    public Object clone() {
        // values gets a fresh array so the clone can change it independently; checkConsistency
        // then verifies the copied size and type.
        EnumToDecimalMapTO res = (EnumToDecimalMapTO) super.clone();
        res.values = new long[values.length];
        System.arraycopy(values, 0, res.values, 0, values.length);
        res.type = type;
        res.size = size;
        res.checkConsistency();
        return res;
    }

    protected Object cloneInternal() {
        EnumToDecimalMapTO res = new EnumToDecimalMapTO();
        copySelf(res);
        return res;
    }

    protected void copySelf(EnumToDecimalMapTO target) {
        super.copySelf(target);
        // values is copied so the target can change it on its own; valuesIO is shared.
        target.set = set;
        target.type = type;
        target.values = values.clone();
        target.size = size;
        target.valuesIO = valuesIO;
    }

    protected void diffImpl(DiffableObject to) {
        EnumToDecimalMapTO that = (EnumToDecimalMapTO) to;
        this.checkConsistency();
        that.checkConsistency();
        // The class check applies only when both sides hold keys; an empty side accepts any other.
        if (this.type != null && that.type != null) {
            checkClass(this.type, that.type);
        }
        this.set = (EnumSetTO) Util.diff(this.set, that.set);
        if (this.type != null) { // need to keep this.type to know enum type in diff implementation
            this.type = (BaseEnum) this.type.diffEmpty();
        }

        int actualSize = 0;
        valuesIO = new boolean[values.length];
        for (int i = 0; i < values.length; i++) {
            // Each present slot is marked for writing. Where the other map also has that slot the
            // difference is stored, otherwise the full value stays. Example: this [500, empty,
            // 300] against that [200, 700] becomes [300, empty, 300] with slots 0 and 2 marked;
            // slot 1, present only in that, is not sent.
            if (values[i] != NO_VALUE) {
                if (that.values.length > i && that.values[i] != NO_VALUE) {
                   values[i] -= that.values[i];
                }
                valuesIO[i] = true;
                actualSize++;
            }
        }
        // The count of present slots must match size, or the fields disagree.
        if (actualSize != size) {
            throw new Error(actualSize + "!=" + size);
        }
        this.checkConsistency();
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        EnumToDecimalMapTO that = (EnumToDecimalMapTO) o;
        if (this.size != that.size) {
            return false;
        }
        // Two empty maps are equal whatever their key class; past this point both have a type.
        if (this.size == 0 && that.size() == 0) {
            return true;
        }
        if (this.type.getClass() != that.type.getClass()) {
            return false;
        }
        // Arrays may differ in length; extra slots on either side must be empty, so spare capacity
        // alone never breaks equality.
        int minLength = Math.min(this.values.length, that.values.length);
        for (int i = 0; i < minLength; i++) {
            if (this.values[i] != that.values[i]) {
                return false;
            }
        }
        for (int i = minLength; i < this.values.length; i++) {
            if (this.values[i] != NO_VALUE) {
                return false;
            }
        }
        for (int i = minLength; i < that.values.length; i++) {
            if (that.values[i] != NO_VALUE) {
                return false;
            }
        }
        return true;
    }

    public double get(Object key) {
        return LongDecimal.toDouble(getLongDecimal(key));
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public long getLongDecimal(Object key) {
        checkIncomplete();
        // Absent keys read as 0, whether the map is empty, the ordinal is past the array or the
        // slot is empty, so a missing key and a stored zero look the same here.
        if (size == 0) {
            return 0;
        }
        checkClass(key, type);
        int id = ((BaseEnum) key).ordinal();
        if (id >= values.length) {
            return 0;
        }
        long lret = values[id];
        if (lret == NO_VALUE) {
            return 0;
        }
        return lret;
    }

    public int hashCode() {
        int res = 0;
        if (size == 0) {
            return res;
        }
        res = type.getClass().getName().hashCode();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != NO_VALUE) {
                // Empty slots and array length are skipped, matching equals; the compound
                // assignment narrows the long sum back to int.
                res += res * 31 + values[i];
            }
        }
        return res;
    }

    public Set keySet() {
        checkIncomplete();
        // An empty map returns the shared read-only EMPTY; otherwise a new set is filled in
        // ordinal order, each present index turned back into a key through dynValueOf.
        if (size == 0) {
            return EnumSetTO.EMPTY;
        }
        EnumSetTO res = new EnumSetTO();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != NO_VALUE) {
                res.add(type.dynValueOf(i));
            }
        }
        return res;
    }

    protected void patchImpl(DiffableObject to) {
        EnumToDecimalMapTO that = (EnumToDecimalMapTO) to;
        this.checkConsistency();
        that.checkConsistency();
        if (this.type != null && that.type != null) {
            checkClass(this.type, that.type);
        }
        this.set = (EnumSetTO) Util.patch(this.set, that.set);
        if (this.type != null) {
            this.type.patchEmpty(); // Here we need to call patchEmpty on this.type.
        }
        int actualSize = 0;
        for (int i = 0; i < values.length; i++) {
            // Only slots marked during diff or read are touched, and each gets the other map's
            // value added where it has one. With the diff example above and that [200, 700], slot
            // 0 returns to 500 and slot 2 stays 300.
            if (valuesIO[i]) {
                if (that.values.length > i && that.values[i] != NO_VALUE) {
                    values[i] += that.values[i];
                }
                actualSize++;
            }
        }
        if (actualSize != size) {
            throw new Error(actualSize + "!=" + size);
        }
        valuesIO = null;
        // When the key type was not read, the first key carried in set restores type, and set
        // returns to the shared empty instance.
        if (!set.isEmpty()) {
            type = (BaseEnum) set.get(0);
            set = EnumSetTO.EMPTY;
        }
        this.checkConsistency();
    }

    public void putAll(EnumToDecimalMapTO t) {
        checkReadOnly();
        checkIncomplete();
        if (t.size == 0) {
            return;
        }
        if (type == null) {
            // An empty map adopts the source's key class; otherwise the two classes must match.
            type = t.type;
        } else {
            checkClass(type, t.type);
        }
        this.ensureCapacity(t.values.length);
        for (int i = 0; i < t.values.length; i++) {
            if (t.values[i] == NO_VALUE) {
                continue; // Nothing to do key with this value doesn't exists inside other Map
            }
            // size grows only for slots that were empty here. For example, this holding ordinal 0
            // and t holding 0 and 2 ends with size 2, with slot 0 overwritten.
            if (values[i] == NO_VALUE) {
                size++;
            }
            values[i] = t.values[i];
        }
    }

    public long putLongDecimal(Object key, long newValue) {
        checkReadOnly();
        checkIncomplete();
        // The sentinel cannot be stored, or the slot would read as empty.
        if (newValue == NO_VALUE) {
            throw new IllegalArgumentException("Internal error: reserved value is used: " + newValue);
        }
        BaseEnum eInput = (BaseEnum) key;
        if (type == null) {
            type = eInput;
        } else {
            checkClass(type, eInput);
        }
        int id = eInput.ordinal();
        // ensureCapacity also runs the read-only check and fills new slots with NO_VALUE, so prev
        // is the sentinel for an ordinal not seen before.
        ensureCapacity(id + 1);
        long prev = values[id];
        if (prev == NO_VALUE) {
            values[id] = newValue;
            size++;
            // A new key reports 0 as its previous value.
            return 0;
        } else {
            values[id] = newValue;
            return prev;
        }
    }

    public void readSelf(CustomInputStream cin) throws IOException {
        int version = cin.getProtocolVersion();
        super.readSelf(cin);
        set = (EnumSetTO) cin.readCustomSerializable();
        // type is on the stream only from protocol version 23. For older streams it is left
        // unchanged here and patchImpl recovers it from set.
        if (version >= 23) {
            type = (BaseEnum) cin.readCustomSerializable();
        }
        readSelfCustom(cin);
    }
    
    public double remove(Object key) {
        checkReadOnly();
        checkIncomplete();
        // Absent keys give NaN here, unlike the 0 returned by getLongDecimal.
        if (size == 0) {
            return Double.NaN;
        }
        checkClass(key, type);
        int id = ((BaseEnum) key).ordinal();
        if (id >= values.length) {
            return Double.NaN;
        }
        long lret = values[id];
        if (lret == NO_VALUE) {
            return Double.NaN;
        }
        values[id] = NO_VALUE;
        size--;
        // Dropping type on the last removal keeps the rule checked by checkConsistency and lets
        // another key class be used later.
        if (size == 0) {
            type = null;
        }
        return LongDecimal.toDouble(lret);
    }

    public boolean setReadOnly() {
        return super.setReadOnly();
    }

    public int size() {
        checkIncomplete();
        return size;
    }

    public String toString() {
        if (size == 0) {
            return "[]";
        }
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        sb.append(' ');
        // Entries come out in ordinal order, each as [NAME,value].
        for (int i = 0; i < values.length; i++) {
            if (values[i] != NO_VALUE) {
                BaseEnum e = type.dynValueOf(i);
                sb.append('[');
                sb.append(e.name());
                sb.append(',');
                sb.append(LongDecimal.toDouble(values[i]));
                sb.append(']');
                sb.append(' ');
            }
        }
        sb.append(']');
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream cos) throws IOException {
        int version = cos.getProtocolVersion();
        super.writeSelf(cos);
        cos.writeCustomSerializable(set);
        // Must mirror readSelf: super fields, set, type from version 23, then the entries.
        if (version >= 23) {
            cos.writeCustomSerializable(type);
        }
        writeSelfCustom(cos);
    }
}
