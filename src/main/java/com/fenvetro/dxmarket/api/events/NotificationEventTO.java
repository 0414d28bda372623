/*
 * A notification event pairing an action kind from NotificationEventEnum with a KeyValuesTO of
 * parameters. It follows the same copy, diff, patch, equality and read-only pattern as the other
 * transfer objects here, with the two fields defaulting to UNDEFINED and KeyValuesTO.EMPTY.
 * Serialization exists only from protocol 92; earlier versions throw InvalidObjectException on
 * both read and write.
 */
package com.fenvetro.dxmarket.api.events;

import com.fenvetro.dxmarket.api.KeyValuesTO;
import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationEventTO extends DiffableObject implements CustomSerializable {

    /**
     * Shared empty value returned by getEmptyInstance and locked in the static block, so its
     * setters fail checkReadOnly.
     */
    public static final NotificationEventTO EMPTY = new NotificationEventTO();

    static {
        EMPTY.setReadOnly();
    }

    private NotificationEventEnum action;
    private KeyValuesTO params;

    //variables end

    {
        // These defaults keep both fields non-null, so setReadOnly can call into them without a
        // null check.
        action = NotificationEventEnum.UNDEFINED;
        params = KeyValuesTO.EMPTY;
    }

    protected Object cloneInternal() {
        NotificationEventTO result = new NotificationEventTO();
        copySelf(result);
        return result;
    }

    /**
     * The clone shares the action and params references with the original rather than getting
     * copies of them.
     */
    protected void copySelf(NotificationEventTO copy) {
        super.copySelf(copy);
        copy.action = action;
        copy.params = params;
    }

    protected void diffImpl(DiffableObject obj) {
        super.diffImpl(obj);
        NotificationEventTO another = (NotificationEventTO) obj;
        // Both fields go through Util.diff on their own; patchImpl handles the same two fields
        // with Util.patch.
        this.action = (com.fenvetro.dxmarket.api.events.NotificationEventEnum) Util.diff(this.action, another.action);
        this.params = (com.fenvetro.dxmarket.api.KeyValuesTO) Util.diff(this.params, another.params);
    }

    public boolean equals(Object another) {
        if (!super.equals(another)) return false;
        NotificationEventTO anotherImpl = ((NotificationEventTO) another);
        // The local is typed as the base enum, so the comparison of actions uses its equals.
        BaseEnum action = this.action;
        if (action != null ? !action.equals(anotherImpl.action) : anotherImpl.action != null)
            return false;
        if (this.params != null ? !this.params.equals(anotherImpl.params) : anotherImpl.params != null)
            return false;
        return true;
    }

    public NotificationEventEnum getAction() {
        return action;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public KeyValuesTO getParams() {
        return params;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.action != null ? this.action.hashCode() : 0);
        result = 31 * result + (this.params != null ? this.params.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject obj) {
        super.patchImpl(obj);
        NotificationEventTO another = (NotificationEventTO) obj;
        this.action = (com.fenvetro.dxmarket.api.events.NotificationEventEnum) Util.patch(this.action, another.action);
        this.params = (com.fenvetro.dxmarket.api.KeyValuesTO) Util.patch(this.params, another.params);
    }


    /**
     * Unlike the request and response classes, no fields are optional here: below version 92 the
     * whole object is refused.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocol = in.getProtocolVersion();
        if (protocol >= 92) {
            super.readSelf(in);
            // The action is read before params; this order must match writeSelf.
            action = (com.fenvetro.dxmarket.api.events.NotificationEventEnum) in.readCustomSerializable();
            params = (com.fenvetro.dxmarket.api.KeyValuesTO) in.readCustomSerializable();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        }
    }

    public void setAction(NotificationEventEnum action) {
        checkReadOnly();
        checkIfNull(action);
        this.action = action;
    }

    public void setParams(KeyValuesTO params) {
        checkReadOnly();
        checkIfNull(params);
        this.params = params;
    }

    /**
     * The nested objects are locked only when the superclass call returns true; on EMPTY this
     * reaches the UNDEFINED constant and KeyValuesTO.EMPTY.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            action.setReadOnly();
            params.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return new StringBuffer().append("NotificationEventTO").append("{")
                .append("action=").append(this.action)
                .append(", ").append("params=").append(this.params)
                .append(", ").append(super.toString())
                .append("}").toString();
    }

    /**
     * Example: at version 91 this throws before anything is written; at version 92 it writes the
     * superclass state, then the action, then params.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocol = out.getProtocolVersion();
        if (protocol >= 92) {
            super.writeSelf(out);
            out.writeCustomSerializable(action);
            out.writeCustomSerializable(params);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocol);
        }
    }

}
