/*
 * Holds a set of transfer objects that must all share one runtime class, kept in the superclass's
 * sorted list. enumClass caches that class: it is set by the first element added, or taken lazily
 * from element 0 after a read, and is cleared when the set empties so a later add may start with a
 * different class. Reads check the class before looking in the list, and addToArray enforces it.
 * EMPTY is the shared, read-only empty state, and change() hands out a copy when the set is
 * read-only.
 */
package com.fenvetro.mobtr.api.struct;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.SortedListTO;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class EnumSetTO extends SortedListTO implements Set, CustomSerializable {

    /**
     * Not serialized; after a read it stays null until the class of element 0 is taken lazily.
     */
    private transient Class enumClass;

    public static final EnumSetTO EMPTY = new EnumSetTO();

    public EnumSetTO() {
    }

    public Object[] toArray(Object objects[]) {
        throw new RuntimeException("Operation is not supported");
    }

    static {
        // EMPTY is shared through getEmptyInstance, so it is frozen once created.
        EMPTY.setReadOnly();
    }

    EnumSetTO(EnumSetTO enumSetTO) {
        super(enumSetTO);
        this.enumClass = enumSetTO.enumClass;
    }

    public Object[] toArray() {
        return toTransferArray();
    }

    /**
     * With no cached class and no elements the class resolves to null, so the test fails and
     * contains on an empty set returns false without consulting the list.
     */
    private boolean checkEnumType(Object e) {
        return e.getClass().equals(resolvedEnumClass());
    }

    private Class resolvedEnumClass() {
        if (enumClass == null && size() > 0) {
            enumClass = getElement(0).getClass();
        }
        return enumClass;
    }

    public boolean add(Object e) {
        if (!contains(e)) {
            return addElement(e);
        }
        return false;
    }

    public boolean addAll(Collection collection) {
        boolean res = false;
        for (Iterator iterator = collection.iterator(); iterator.hasNext();) {
            // add comes before || so it runs for every element; with res first, the loop would
            // stop adding after the first true.
            res = add(iterator.next()) || res;
        }
        return res;
    }

    protected boolean addToArray(TransferObject t) {
        if (enumClass == null) {
            enumClass = t.getClass();
        }
        // The first element fixes the class, so it always passes; any later element of another
        // class is rejected, and duplicates return false.
        if (!checkEnumType(t)) {
            throw new IllegalArgumentException("Can contain enums only of one type");
        }
        if (!contains(t)) {
            return super.addToArray(t);
        }
        return false;
    }

    public TransferObject change() {
        if (isReadOnly()) {
            // A read-only set is left alone and a new one is built by the copy constructor with
            // the same elements and class.
            return new EnumSetTO(this);
        }
        return this;
    }

    public void clear() {
        super.clear();
        enumClass = null;
    }

    protected Object cloneInternal() {
        EnumSetTO res = new EnumSetTO();
        copySelf(res);
        return res;
    }

    public boolean contains(Object e) {
        if (!checkEnumType(e)) {
            return false;
        }
        return super.contains(e);
    }

    public boolean containsAll(Collection collection) {
        throw new RuntimeException("Operation is not supported");
    }

    protected void copySelf(EnumSetTO target) {
        super.copySelf(target);
        target.enumClass = enumClass;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        EnumSetTO enumSetTO = (EnumSetTO)o;

        // Resolving the class lazily may fill in enumClass on either set as a side effect.
        if (resolvedEnumClass() != null ? !resolvedEnumClass().equals(enumSetTO.resolvedEnumClass()) : enumSetTO.resolvedEnumClass() != null) {
            return false;
        }

        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (resolvedEnumClass() != null ? resolvedEnumClass().hashCode() : 0);
        return result;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public void readSelf(CustomInputStream cin) throws IOException {
        super.readSelf(cin);
    }

    public boolean remove(Object o) {
        return removeElement(o);
    }

    public boolean removeAll(Collection collection) {
        throw new RuntimeException("Operation is not supported");
    }

    protected TransferObject removeFromArray(int i) {
        // The element is fetched first, while index i still refers to it; after the last removal
        // the class is forgotten, as in clear.
        TransferObject res = getTransferObject(i);
        super.removeFromArray(i);
        if (size() == 0) {
            enumClass = null;
        }
        return res;

    }

    public boolean retainAll(Collection collection) {
        throw new RuntimeException("Operation is not supported");
    }

    public String toString() {
        return "EnumSetTO{" +
                super.toString() +
                "}";
    }

    public void writeSelf(CustomOutputStream cos) throws IOException {
        super.writeSelf(cos);
    }
}
