/*
 * Carries a password change request, the current and the new password as strings, on
 * ChangeRequest's clone, diff, patch and read-only machinery. Both fields default to the empty
 * string and setters turn null into it, so isEmpty holds only while both are empty and the
 * superclass state matches EMPTY's. readSelf and writeSelf reject protocol versions below 109 and
 * otherwise stream the superclass data followed by both strings in a fixed order.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ChangePasswordRequestTO extends ChangeRequest implements CustomSerializable {

    /**
     * Frozen at class load and returned by getEmptyInstance; isEmpty compares against it.
     */
    public static final ChangePasswordRequestTO EMPTY = new ChangePasswordRequestTO();
    static { EMPTY.setReadOnly(); }

    private String currentPassword = "";
    private String newPassword = "";

    @Override
    protected Object cloneInternal() {
        ChangePasswordRequestTO obj = new ChangePasswordRequestTO(); copySelf(obj); return obj;
    }

    /**
     * Copies the String references, so the clone carries the same password values.
     */
    protected void copySelf(ChangePasswordRequestTO clone) {
        super.copySelf(clone);
        clone.currentPassword = currentPassword;
        clone.newPassword = newPassword;
    }

    @Override protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        ChangePasswordRequestTO another = (ChangePasswordRequestTO)o;
        // After the superclass step each password becomes Util.diff of its value against the
        // other's; patchImpl pairs them the same way with Util.patch.
        currentPassword = (String)Util.diff(currentPassword, another.currentPassword);
        newPassword = (String)Util.diff(newPassword, another.newPassword);
    }

    @Override public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        ChangePasswordRequestTO that = (ChangePasswordRequestTO)o;
        if (currentPassword != null ? !currentPassword.equals(that.currentPassword) : that.currentPassword != null)
            return false;
        if (newPassword != null ? !newPassword.equals(that.newPassword) : that.newPassword != null)
            return false;
        return true;
    }

    public String getCurrentPassword() {
        return currentPassword;
    }

    @Override public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String getNewPassword() {
        return newPassword;
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (currentPassword != null ? currentPassword.hashCode() : 0);
        result = 31 * result + (newPassword != null ? newPassword.hashCode() : 0);
        return result;
    }

    /**
     * True only when both passwords are the empty string and the superclass parts equal EMPTY's,
     * e.g. setting only newPassword to "x" makes it false.
     */
    @Override public boolean isEmpty() {
        return equals(EMPTY);
    }

    @Override protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        ChangePasswordRequestTO another = (ChangePasswordRequestTO)o;
        currentPassword = (String)Util.patch(currentPassword, another.currentPassword);
        newPassword = (String)Util.patch(newPassword, another.newPassword);
    }

    @Override public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Versions below 109 throw before anything is read, leaving the object unchanged.
        if (version < 109)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        currentPassword = in.readString();
        newPassword = in.readString();
    }

    public void setCurrentPassword(String aCurrentPassword) {
        checkReadOnly();
        currentPassword = aCurrentPassword != null ? aCurrentPassword : "";
    }

    public void setNewPassword(String aNewPassword) {
        checkReadOnly();
        newPassword = aNewPassword != null ? aNewPassword : "";
    }

    @Override public String toString() {
        // Both passwords print as *** whatever their value, so printing this object shows neither;
        // only the superclass text appears as is.
        return "ChangePasswordRequestTO{" +
               "currentPassword=" + "***" + ", " +
               "newPassword=" + "***" + ", " +
               super.toString() +
               "}";
    }

    @Override public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 109)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        // Writes currentPassword then newPassword, the order readSelf uses; swapping one side
        // would exchange the two values on the receiving end.
        out.writeString(currentPassword);
        out.writeString(newPassword);
    }
}
