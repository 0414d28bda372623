package com.fenvetro.mobtr.api.struct;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.util.Arrays;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * @custom.group struct
 *
 * A serializable class that stores a set of values in a ListTO. This set can be diffed and patched.
 * <p>
 * Every stored value is reported by contains(...).
 */
public class SetTO extends DiffableObject implements Serializable, Set, CustomSerializable {
    public static final SetTO EMPTY = new SetTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Uniqueness of values is kept by the check in add.
     */
    protected ListTO setValues;

    /**
     * Creates empty object
     */
    public SetTO() {
        // clone gives a copy its own list, while cloneInternal shares this one.
        setValues = new ListTO();
    }

    public Object[] toArray() {
        return Arrays.toArray(setValues);
    }

    public Object[] toArray(Object[] objects) {
        Object[] values = toArray();
        Object[] result = (objects.length >= values.length) ? objects
                : (Object[]) java.lang.reflect.Array.newInstance(objects.getClass().getComponentType(), values.length);
        System.arraycopy(values, 0, result, 0, values.length);
        if (result.length > values.length) {
            result[values.length] = null;
        }
        return result;
    }

    public boolean add(Object object) {
        checkReadOnly();

        // Linear scan, so each add costs time proportional to size. A duplicate returns false and
        // leaves the set unchanged.
        if (!setValues.contains(object)) {
            setValues.addElement(object);
            return true;
        }

        return false;
    }

    public boolean addAll(Collection objects) {
        boolean result = false;
        for (Object objects1 : objects) {
            // True if at least one element was added. Read-only is checked on every add, so a
            // read-only set fails on the first one.
            result |= add(objects1);
        }

        return result;
    }

    public void clear() {
        checkReadOnly();
        setValues.clear();
    }

    /**
     * Returns a copy of this set with its values list cloned.
     * @return Cloned set instance.
     */
    public Object clone() {
        SetTO result = (SetTO) super.clone();
        result.setValues = (ListTO) setValues.clone();
        return result;
    }

    protected Object cloneInternal() {
        SetTO result = new SetTO();
        copySelf(result);
        return result;
    }

    /**
     * Returns `true` if this set contains the specified target object.
     * @param object Object to check for membership inside this set.
     * @return `true` if this set contains the specified target object. Returns `false` otherwise.
     */
    public boolean contains(Object object) {
        // Uses the list's own contains, the same check add uses to reject duplicates.
        return setValues.contains(object);
    }

    public boolean containsAll(Collection objects) {
        // Bulk comparison is not supported; callers loop over contains instead.
        throw new RuntimeException("Operation is not supported");
    }

    /**
     * Shares the values list with result, so changes through either object reach both.
     */
    protected void copySelf(SetTO result) {
        super.copySelf(result);
        result.setValues = setValues;
    }

    /**
     * Diffs this set's values against those of `otherObject`.
     */
    protected void diffImpl(DiffableObject otherObject) {
        SetTO other = (SetTO) otherObject;
        setValues.diff(other.setValues);
    }

    /**
     * Returns `true` if `object` is an instance of SetTO and contains the same elements.
     * Returns `false` otherwise.
     * @param object Object to check for equality.
     * @return `true` if `object` is an instance of SetTO and contains the same elements. Returns `false` otherwise.
     */
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        SetTO setTO = (SetTO) object;

        if (setValues != null ? !setValues.equals(setTO.setValues) : setTO.setValues != null) return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        return (setValues != null) ? setValues.hashCode() : 0;
    }

    public boolean isEmpty() {
        return (size() == 0);
    }

    public Iterator iterator() {
        return setValues.iterator();
    }

    /**
     * Applies the diff `otherObject` to this set.
     * @param otherObject Difference to apply.
     */
    protected void patchImpl(DiffableObject otherObject) {
        SetTO other = (SetTO) otherObject;
        setValues.patch(other.setValues);
    }

    /**
     * Deserializes this set from `istr` input stream.
     * @param istr Input stream.
     * @throws IOException If an I/O error occurs.
     */
    public void readSelf(CustomInputStream istr) throws IOException {
        super.readSelf(istr);
        // Replaces the values list with the one read from the stream. This mirrors writeSelf,
        // which writes only the list after the superclass fields.
        setValues = (ListTO) istr.readCustomSerializable();
    }

    public boolean remove(Object object) {
        checkReadOnly();
        return setValues.removeElement(object);
    }

    public boolean removeAll(Collection objects) {
        throw new RuntimeException("Operation is not supported");
    }

    public boolean retainAll(Collection objects) {
        throw new RuntimeException("Operation is not supported");
    }

    public boolean setReadOnly() {
        // The values list is locked only when super.setReadOnly() returns true.
        if (super.setReadOnly()) {
            setValues.setReadOnly();
            return true;
        }

        return false;
    }

    public int size() {
        return setValues.size();
    }

    public String toString() {
        return setValues.toString();
    }

    /**
     * Serializes the set to `ostr` output stream.
     *
     * @param ostr Output stream.
     * @throws IOException If an I/O error occurs.
     */
    public void writeSelf(CustomOutputStream ostr) throws IOException {
        super.writeSelf(ostr);
        ostr.writeCustomSerializable(setValues);
    }
}
