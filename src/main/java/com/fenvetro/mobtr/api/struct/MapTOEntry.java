/*
 * Holds one key and value pair stored in a MapTO bucket, and diffs, patches, clones and serializes
 * the two parts separately. The keyIsTO flag, fixed at construction or read from the stream,
 * chooses whether the key is handled as a TransferObject or as a String. The key field is
 * transient and written by hand after the flag and value, so readSelf must read in the same order
 * as writeSelf.
 */
package com.fenvetro.mobtr.api.struct;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * An auxiliary class to store key-value pair in {@link com.fenvetro.mobtr.api.struct.MapTO} class.
 */
public class MapTOEntry extends DiffableObject implements CustomSerializable {
    /**
     * Excluded from default serialization; writeSelfCustom and readSelfCustom carry it instead.
     */
    transient Object key;
    TransferObject value;
    /**
     * Set by the two-argument constructor; the public one leaves it false and it is restored from
     * the stream.
     */
    private boolean keyIsTO;

    public static MapTOEntry EMPTY = new MapTOEntry();

    /**
     * A missing second element means diffing first against empty; with both null the result is
     * null.
     */
    private static final TransferObject diffPairElement(TransferObject first, TransferObject second) {
        return (second == null) ? ((first != null) ? first.diffEmpty() : null) : (TransferObject) Util.diff(first, second);
    }

    private static final TransferObject patchPairElement(TransferObject first, TransferObject second) {
        // A missing patch element means patching toward empty, done in place on first.
        if (second == null) {
            if (first != null) {
                first.patchEmpty();
            }
            return first;
        }
        return (TransferObject) Util.patch(first, second);
    }

    private static final Object diffPairElement(Object first, Object second) {
        return Util.diff(first, second);
    }

    private static final Object patchPairElement(Object first, Object second) {
        // Non-TransferObject keys are left as they are when the patch has no key.
        return (second == null) ? first : Util.patch(first, second);
    }

    public MapTOEntry() {
    }

    MapTOEntry(Object k, TransferObject v) {
        key = k;
        value = v;

        keyIsTO = key instanceof TransferObject;
    }

    private void readSelfCustom(CustomInputStream istr) throws IOException {
        // keyIsTO must already be read by readSelf to pick the encoding here.
        if (keyIsTO) {
            key = istr.readObjectUnsafe();
        } else if (istr.getProtocolVersion() > 21) {
            if (istr.readCompactInt() == 1) {
                key = istr.readString();
            }
        } else {
            key = istr.readString();
        }
    }

    private void writeSelfCustom(CustomOutputStream ostr) throws IOException {
        if (keyIsTO) {
            ostr.writeObjectUnsafe(key);
        } else if (key instanceof String) {
            if (ostr.getProtocolVersion() > 21)
                ostr.writeCompactInt(1);

            ostr.writeString((String) key);
        } else {
            // A key that is neither TransferObject nor String, such as null, is written as flag 0
            // with no data.
            if (ostr.getProtocolVersion() > 21)
                ostr.writeCompactInt(0);
        }
    }

    public Object clone() {
        // TransferObject keys are cloned deeply; String keys are immutable and are shared.
        Object keyClone = (key != null) ? (keyIsTO) ? ((TransferObject) key).clone() : key : null;
        TransferObject valueClone = (value != null) ? (TransferObject) value.clone() : null;

        return new MapTOEntry(keyClone, valueClone);
    }

    protected Object cloneInternal() {
        MapTOEntry result = new MapTOEntry();
        copySelf(result);
        return result;
    }

    protected void copySelf(MapTOEntry result) {
        super.copySelf(result);
        result.keyIsTO = keyIsTO;
        result.key = key;
        result.value = value;
    }

    protected void diffImpl(DiffableObject otherObject) {
        MapTOEntry other = (MapTOEntry) otherObject;

        // keyIsTO picks the overload: TransferObject keys diff against empty when the other key is
        // null, others go to Util.diff directly.
        key = keyIsTO ?
                diffPairElement((TransferObject) key, (TransferObject) other.key) : diffPairElement(key, other.key);
        value = diffPairElement(value, other.value);
    }

    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        MapTOEntry mapTOIndex = (MapTOEntry) object;

        // Equality and hashCode use only key and value, ignoring keyIsTO.
        if (key != null ? !key.equals(mapTOIndex.key) : mapTOIndex.key != null) return false;
        if (value != null ? !value.equals(mapTOIndex.value) : mapTOIndex.value != null) return false;

        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = ((key != null) ? key.hashCode() : 0);
        result = 31 * result + ((value != null) ? value.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject otherObject) {
        MapTOEntry other = (MapTOEntry) otherObject;

        key = keyIsTO ?
                patchPairElement((TransferObject) key, (TransferObject) other.key) :
                patchPairElement(key, other.key);

        value = patchPairElement(value, other.value);
    }

    public void readSelf(CustomInputStream istr) throws IOException {
        super.readSelf(istr);

        // Read order matches writeSelf: flag, value, then key.
        keyIsTO = istr.readBoolean();
        value = (TransferObject) istr.readCustomSerializable();

        readSelfCustom(istr);
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Only TransferObject keys can be made read-only; String keys are immutable.
            if (key != null && keyIsTO) ((TransferObject) key).setReadOnly();
            if (value != null) value.setReadOnly();
            return true;
        }

        return false;
    }

    public String toString() {
        StringBuffer sBuf = new StringBuffer();
        sBuf.append('[').append(key).append(',').append(value).append(']');
        return sBuf.toString();
    }

    public void writeSelf(CustomOutputStream ostr) throws IOException {
        super.writeSelf(ostr);

        ostr.writeBoolean(keyIsTO);
        ostr.writeCustomSerializable(value);

        writeSelfCustom(ostr);
    }
}
