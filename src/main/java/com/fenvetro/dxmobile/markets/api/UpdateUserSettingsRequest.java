/*
 * Action request that pairs a UserSettingsEnum value with a TransferObject payload, with a shared
 * read-only EMPTY instance as the default. The payload field is typed broadly, so any
 * TransferObject subtype can be stored and sent through readCustomSerializable and
 * writeCustomSerializable. After the superclass, diff, patch, equality, hashing and both stream
 * methods handle the payload before the enum. Streams below protocol version 69 are refused. The
 * setters check read-only state and pass the argument to checkIfNull, and setReadOnly carries the
 * flag into both fields.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdateUserSettingsRequest extends ChangeRequest
    implements CustomSerializable
{
    public static final UpdateUserSettingsRequest EMPTY = new UpdateUserSettingsRequest();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts at UNDEFINED rather than null, so setReadOnly can call into it on the EMPTY instance.
     */
    private UserSettingsEnum userSettingsEnum = UserSettingsEnum.UNDEFINED;

    /**
     * The default payload is ErrorTO.EMPTY held through the TransferObject type, and getData
     * returns it as TransferObject, so callers must cast to reach ErrorTO members.
     */
    private TransferObject data = ErrorTO.EMPTY;

    protected Object cloneInternal() {
        UpdateUserSettingsRequest clone = new UpdateUserSettingsRequest();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(UpdateUserSettingsRequest clone) {
        super.copySelf(clone);
        clone.userSettingsEnum = this.userSettingsEnum;
        // Reference copy: the clone shares the payload and enum objects with this instance.
        clone.data = this.data;
    }

    protected void diffImpl(DiffableObject _base) {
        super.diffImpl(_base);
        UpdateUserSettingsRequest base = (UpdateUserSettingsRequest)_base;
        // Payload first, then enum, the same order as patchImpl, readSelf and writeSelf.
        this.data = (TransferObject)Util.diff(this.data, base.data);
        this.userSettingsEnum = (UserSettingsEnum)Util.diff(this.userSettingsEnum, base.userSettingsEnum);
    }

    /**
     * Returns <code>true</code> if this object is field-by-field equal to specified <code>obj</code>.
     */

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        UpdateUserSettingsRequest o = (UpdateUserSettingsRequest)obj;
        if (data != null ? !data.equals(o.data) : o.data != null) return false;
        // The local BaseEnum variable shadows the field but holds the same reference, so the field
        // itself is what gets compared.
        BaseEnum userSettingsEnum = this.userSettingsEnum;
        if (userSettingsEnum != null ? !userSettingsEnum.equals(o.userSettingsEnum) : o.userSettingsEnum != null) return false;
        return true;
    }

    public TransferObject getData() {
        return data;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public UserSettingsEnum getUserSettingsEnum() {
        return userSettingsEnum;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (data != null ? data.hashCode() : 0);
        // Example: a superclass hash of 1 and a payload hash of 4 give 31 + 4 = 35, and an enum
        // hash of 2 then gives 31 * 35 + 2 = 1087.
        result = 31 * result + (userSettingsEnum != null ? userSettingsEnum.hashCode() : 0);
        return result;
    }

    public boolean isActionRequest() {
        // Always true for this class, whatever the field values are.
        return true;
    }

    /**
     * Tests if this object is equal to {@link #EMPTY}.
     */
    public boolean isEmpty() {
        // Compares every field, including those covered by super.equals, against the read-only
        // default.
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject _base) {
        super.patchImpl(_base);
        UpdateUserSettingsRequest base = (UpdateUserSettingsRequest)_base;
        this.data = (TransferObject)Util.patch(this.data, base.data);
        this.userSettingsEnum = (UserSettingsEnum)Util.patch(this.userSettingsEnum, base.userSettingsEnum);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int protcolVersion = in.getProtocolVersion();
        // Version 68 or lower throws InvalidObjectException before any field is read.
        if(protcolVersion < 69) {
            throw new InvalidObjectException ("Unable to serialize/deserialize this class for protocol version " +
                protcolVersion);
        }
        super.readSelf(in);
        // The casts require a TransferObject and then a UserSettingsEnum at these stream
        // positions; any other type makes the cast throw ClassCastException.
        this.data = (TransferObject)in.readCustomSerializable();
        this.userSettingsEnum = (UserSettingsEnum)in.readCustomSerializable();
    }

    public void setData(TransferObject data) {
        checkReadOnly();
        checkIfNull(data);
        this.data = data;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // Both fields are made read-only only when the superclass call returns true, and that
            // boolean is passed back unchanged.
            data.setReadOnly();
            userSettingsEnum.setReadOnly();
            return true;
        }
        return false;
    }

    public void setUserSettingsEnum(UserSettingsEnum userSettingsEnum) {
        checkReadOnly();
        // A null argument goes to checkIfNull rather than defaulting to UNDEFINED.
        checkIfNull(userSettingsEnum);
        this.userSettingsEnum = userSettingsEnum;
    }

    /**
     * Returns a string representation of this object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("UpdateUserSettingsRequest").append('{');
        sb.append("data=").append(data);
        sb.append(", ");
        sb.append("userSettingsEnum=").append(userSettingsEnum);
        sb.append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protcolVersion = out.getProtocolVersion();
        if(protcolVersion < 69) {
            throw new InvalidObjectException ("Unable to serialize/deserialize this class for protocol version " +
                protcolVersion);
        }
        super.writeSelf(out);
        // Write order must match readSelf: superclass data, payload, then enum.
        out.writeCustomSerializable(data);
        out.writeCustomSerializable(userSettingsEnum);
    }
}
