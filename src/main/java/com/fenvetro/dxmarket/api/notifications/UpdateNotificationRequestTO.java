/*
 * Holds a change request that carries an action string and an ids string, on top of the state
 * ChangeRequest keeps. Instances are cloned, diffed against a base, patched from a base of the
 * same class, and compared and hashed by both fields plus the superclass. They are written to or
 * read from the custom stream only at protocol version 195 or above. The shared read-only EMPTY
 * instance is the baseline returned by getEmptyInstance and tested by isEmpty.
 */
package com.fenvetro.dxmarket.api.notifications;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdateNotificationRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Marked read-only in the static block right after creation, so it can be shared as the one
     * baseline for every empty check.
     */
    public static final UpdateNotificationRequestTO EMPTY = new UpdateNotificationRequestTO();
    static {
        EMPTY.setReadOnly();
    }

    private String action;
    /**
     * Starts as an empty string while action starts as null; EMPTY keeps these defaults, so
     * isEmpty is true only for action null and ids "" with superclass state equal to EMPTY's.
     */
    private String ids = "";

    @Override
    protected Object cloneInternal() {
        UpdateNotificationRequestTO r = new UpdateNotificationRequestTO();
        copySelf(r);
        return r;
    }

    /**
     * cloneInternal relies on this to fill the new instance: superclass state first, then the two
     * field references.
     */
    protected void copySelf(UpdateNotificationRequestTO r) {
        super.copySelf(r);
        r.action = action;
        r.ids = ids;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        UpdateNotificationRequestTO o = (UpdateNotificationRequestTO)base;
        action = (String)Util.diff(action, o.action);
        ids = (String)Util.diff(ids, o.ids);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // The cast is reached only after super.equals has returned true for obj.
        UpdateNotificationRequestTO other = (UpdateNotificationRequestTO)obj;
        if (action != null ? !action.equals(other.action) : other.action != null)
            return false;
        if (ids != null ? !ids.equals(other.ids) : other.ids != null)
            return false;
        return true;
    }

    public String getAction() { return action; }

    public DiffableObject getEmptyInstance() { return EMPTY; }

    public String getIds() { return ids; }

    public int hashCode() {
        int hash = super.hashCode();
        hash = hash * 31 + (action != null ? action.hashCode() : 0);
        hash = hash * 31 + (ids != null ? ids.hashCode() : 0);
        return hash;
    }

    public boolean isEmpty() {
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        UpdateNotificationRequestTO o = (UpdateNotificationRequestTO)base;
        action = (String)Util.patch(action, o.action);
        ids = (String)Util.patch(ids, o.ids);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int ver = in.getProtocolVersion();
        // readSelf and writeSelf reject versions below 195 with the same message. Past the check,
        // the order superclass, action, ids must match writeSelf exactly, or every later value is
        // read into the wrong field.
        if (ver < 195) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readSelf(in);
        action = in.readString();
        ids = in.readString();
    }

    public void setAction(String action) {
        checkReadOnly();
        this.action = action;
    }

    public void setIds(String ids) {
        checkReadOnly();
        // Null becomes "", so a cleared ids compares equal to EMPTY's default; setAction has no
        // such mapping and can store null.
        this.ids = ids != null ? ids : "";
    }

    public String toString() {
        if (this == EMPTY)
            return "UpdateNotificationRequestTO#EMPTY";
        return "UpdateNotificationRequestTO{" +
            "action=" + action +
            ", ids='" + ids + '\'' +
            '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int ver = out.getProtocolVersion();
        if (ver < 195) throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeSelf(out);
        out.writeString(action);
        out.writeString(ids);
    }
}
