/*
 * Holds a change request carrying a string and a ListTO, with a shared read-only EMPTY instance as
 * the default. cloneInternal and copySelf copy the fields. diffImpl and patchImpl first let the
 * superclass handle its part, then pass each field through Util.diff or Util.patch. readSelf and
 * writeSelf move the superclass data first and then the string and the list in that order, and
 * both refuse protocol versions below 109. The setters begin with checkReadOnly and turn null into
 * the empty defaults, and setReadOnly passes the flag down to the list.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PropertiesRequest extends ChangeRequest
    implements CustomSerializable
{
    /**
     * Shared default returned by getEmptyInstance and compared against by isEmpty; the static
     * block below marks it read-only during class initialization.
     */
    public static final PropertiesRequest EMPTY = new PropertiesRequest();

    static {
        EMPTY.setReadOnly();
    }

    private String dummy = "";

    private ListTO keysList = ListTO.EMPTY;

    protected Object cloneInternal() {
        PropertiesRequest clone = new PropertiesRequest();
        // The clone receives the same field references, so it shares the keysList object with this
        // instance.
        copySelf(clone);
        return clone;
    }

    protected void copySelf(PropertiesRequest clone) {
        super.copySelf(clone);
        clone.dummy = this.dummy;
        clone.keysList = this.keysList;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        PropertiesRequest base = (PropertiesRequest)_base;
        // Each field is replaced by the Util.diff result against the same field of base; base must
        // be a PropertiesRequest or the cast throws ClassCastException.
        this.dummy = (String)Util.diff(this.dummy, base.dummy);
        this.keysList = (ListTO)Util.diff(this.keysList, base.keysList);
    }

    /**
     * Returns <code>true</code> if this object is field-by-field equal to specified <code>obj</code>.
     */

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        PropertiesRequest o = (PropertiesRequest)obj;
        // Null-safe comparison: two null fields count as equal, a null and a non-null one do not.
        if (dummy != null ? !dummy.equals(o.dummy) : o.dummy != null) return false;
        if (keysList != null ? !keysList.equals(o.keysList) : o.keysList != null) return false;
        return true;
    }

    public String getDummy() {
        return dummy;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getKeysList() {
        return keysList;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Standard 31-multiplier fold, for example a superclass hash of 2 and a string hash of 5
        // give 31 * 2 + 5 = 67, and the list hash is folded in the same way next; a null field
        // adds 0.
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        result = 31 * result + (keysList != null ? keysList.hashCode() : 0);
        return result;
    }

    /**
     * Tests if this object is equal to {@link #EMPTY}.
     */
    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        PropertiesRequest base = (PropertiesRequest)_base;
        this.dummy = (String)Util.patch(this.dummy, base.dummy);
        this.keysList = (ListTO)Util.patch(this.keysList, base.keysList);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protcolVersion = in.getProtocolVersion();
        // Any version below 109, for example 108, throws InvalidObjectException before any field
        // is read.
        if(protcolVersion < 109) {
            throw new InvalidObjectException ("Unable to serialize/deserialize this class for protocol version " +
                protcolVersion);
        }
        super.readSelf(in);
        // Read order must mirror writeSelf (superclass data, string, list), or the fields are
        // taken from the wrong stream positions.
        this.dummy = in.readString();
        this.keysList = (ListTO)in.readCustomSerializable();
    }

    /**
     * Sets value of dummy.
     */
    public void setDummy(String dummy) {
        checkReadOnly();
        // A null argument is stored as the empty string, so this setter never leaves the field
        // null.
        if (dummy == null) dummy = "";
        this.dummy = dummy;
    }

    public void setKeysList(ListTO keysList) {
        checkReadOnly();
        // Same rule as setDummy: null becomes ListTO.EMPTY.
        if (keysList == null) keysList = ListTO.EMPTY;
        this.keysList = keysList;
    }

    public boolean setReadOnly() {
        // The list is made read-only only when the superclass call returns true, and that boolean
        // is passed back to the caller.
        if (super.setReadOnly()) {
            keysList.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Returns a string representation of this object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PropertiesRequest").append('{');
        sb.append("dummy=").append(dummy);
        sb.append(", ");
        sb.append("keysList=").append(keysList);
        sb.append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protcolVersion = out.getProtocolVersion();
        if(protcolVersion < 109) {
            throw new InvalidObjectException ("Unable to serialize/deserialize this class for protocol version " +
                protcolVersion);
        }
        super.writeSelf(out);
        out.writeString(dummy);
        out.writeCustomSerializable(keysList);
    }
}
