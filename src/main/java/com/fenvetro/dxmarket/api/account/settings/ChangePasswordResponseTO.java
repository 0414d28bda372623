/*
 * Holds the server's answer to a password change: an error, a new application token, a list of
 * password validation details, and the request being answered. Every field starts at a shared
 * EMPTY instance or "", and each setter except setRequest maps null back to that default. diffImpl
 * and patchImpl run over the same four fields in the same order, and copySelf feeds cloneInternal.
 * readSelf and writeSelf must stay mirrored in field order and version gates, or the stream
 * becomes misaligned. setReadOnly freezes this object and then its nested objects.
 */
package com.fenvetro.dxmarket.api.account.settings;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Server response to {@link ChangePasswordRequestTO}.
 */
public class ChangePasswordResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Empty (default) instance of the class.
     */
    public static final ChangePasswordResponseTO EMPTY = new ChangePasswordResponseTO();
    static {
        // Freezes the shared default when the class loads. Because this class's setReadOnly
        // cascades, the objects EMPTY's fields point to are also passed to setReadOnly.
        EMPTY.setReadOnly();
    }

    /**
     * changeRequest replaces this reference with whatever request.change() returns, so the field
     * does not stay at EMPTY once a change is started.
     */
    private ChangePasswordRequestTO request = ChangePasswordRequestTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;
    private ListTO passwordValidationDetails = ListTO.EMPTY;
    private String newAppToken = "";

    @Override
    public ChangeRequest getChangeRequest() {
        return request;
    }

    @Override
    public ChangeRequest changeRequest() {
        // Stores the result back into the field, so later getChangeRequest calls return the object
        // the caller just received. The cast needs change() to yield a ChangePasswordRequestTO, or
        // a ClassCastException follows.
        return request = (ChangePasswordRequestTO) request.change();
    }

    /**
     * Returns password validation details.
     */
    public ListTO getPasswordValidationDetails() {
        return passwordValidationDetails;
    }

    /**
     * Sets password validation details.
     */
    public void setPasswordValidationDetails(ListTO passwordValidationDetails) {
        checkReadOnly();
        // A null argument becomes ListTO.EMPTY, so this setter never leaves the field null.
        this.passwordValidationDetails = passwordValidationDetails == null ? ListTO.EMPTY : passwordValidationDetails;
    }

    /**
     * Returns error, if any.
     * @return Error.
     */
    public ErrorTO getError() {
        return error;
    }

    /**
     * Sets error.
     * @param error Error to set.
     */
    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    /**
     * Returns new application token.
     * @return New application token.
     */
    public String getNewAppToken() {
        return newAppToken;
    }

    /**
     * Sets new application token.
     * @param newAppToken New application token.
     */
    public void setNewAppToken(String newAppToken) {
        checkReadOnly();
        this.newAppToken = newAppToken == null ? "" : newAppToken;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        // The superclass handles its own state first. Each field is then replaced by Util.diff of
        // this value against the base's value. The base must be a ChangePasswordResponseTO, or the
        // cast below fails.
        super.diffImpl(base);
        ChangePasswordResponseTO to = (ChangePasswordResponseTO) base;
        error = (ErrorTO) Util.diff(error, to.error);
        newAppToken = (String) Util.diff(newAppToken, to.newAppToken);
        passwordValidationDetails = (ListTO) Util.diff(passwordValidationDetails, to.passwordValidationDetails);
        request = (ChangePasswordRequestTO) Util.diff(request, to.request);
    }

    @Override
    protected void patchImpl(DiffableObject diff) {
        // Mirrors diffImpl over the same four fields, using Util.patch, so a result of diffImpl
        // can be applied here.
        super.patchImpl(diff);
        ChangePasswordResponseTO to = (ChangePasswordResponseTO) diff;
        error = (ErrorTO) Util.patch(error, to.error);
        newAppToken = (String) Util.patch(newAppToken, to.newAppToken);
        passwordValidationDetails = (ListTO) Util.patch(passwordValidationDetails, to.passwordValidationDetails);
        request = (ChangePasswordRequestTO) Util.patch(request, to.request);
    }

    /**
     * Copies references only, so a clone shares its ErrorTO, ListTO and request objects with the
     * original.
     */
    protected void copySelf(ChangePasswordResponseTO to) {
        super.copySelf(to);
        to.error = error;
        to.newAppToken = newAppToken;
        to.passwordValidationDetails = passwordValidationDetails;
        to.request = request;
    }

    @Override
    protected Object cloneInternal() {
        ChangePasswordResponseTO clone = new ChangePasswordResponseTO();
        copySelf(clone);
        return clone;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // The cast is reached only after super.equals returned true. The four fields are then
        // compared with null-tolerant checks.
        ChangePasswordResponseTO that = (ChangePasswordResponseTO) o;
        if (error != null ? !error.equals(that.error) : that.error != null) {
            return false;
        }
        if (newAppToken != null ? !newAppToken.equals(that.newAppToken) : that.newAppToken != null) {
            return false;
        }
        if (passwordValidationDetails != null ? !passwordValidationDetails.equals(that.passwordValidationDetails) : that.passwordValidationDetails != null) {
            return false;
        }
        if (request != null ? !request.equals(that.request) : that.request != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds in the same four fields that equals compares, multiplying by 31 at each step, so
        // objects that are equal by these fields get the same hash contribution.
        int result = super.hashCode();
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (newAppToken != null ? newAppToken.hashCode() : 0);
        result = 31 * result + (passwordValidationDetails != null ? passwordValidationDetails.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int ver = in.getProtocolVersion();
        // Protocol versions below 109 are rejected with InvalidObjectException, both here and in
        // writeSelf.
        if (ver < 109) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        }
        super.readSelf(in);
        error = (ErrorTO) in.readCustomSerializable();
        // Fields added in later protocol versions are read only when the stream's version reaches
        // them. At version 120, for example, newAppToken is read but passwordValidationDetails is
        // skipped and keeps its current value.
        if (ver >= 118) {
            newAppToken = in.readString();
        }
        if (ver >= 135) {
            passwordValidationDetails = (ListTO) in.readCustomSerializable();
        }
        request = (ChangePasswordRequestTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int ver = out.getProtocolVersion();
        if (ver < 109) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(error);
        // Uses the same gates and order as readSelf: error, token (118+), details (135+), request.
        // At version 118 to 134, the token is written but the details list is not.
        if (ver >= 118) {
            out.writeString(newAppToken);
        }
        if (ver >= 135) {
            out.writeCustomSerializable(passwordValidationDetails);
        }
        out.writeCustomSerializable(request);
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        }
        // Runs only after the superclass accepted the freeze. It then freezes the three nested
        // objects. newAppToken is a String and needs no call.
        error.setReadOnly();
        passwordValidationDetails.setReadOnly();
        request.setReadOnly();
        return true;
    }

    public String toString() {
        return "ChangePasswordResponseTO{" +
                "error=" + error +
                ", " + "newAppToken=" + newAppToken +
                ", " + "passwordValidationDetails=" + passwordValidationDetails +
                ", " + "request=" + request +
                ", " + super.toString() +
                '}';
    }

    /**
     * Sets change password Request.
     * @param request Change password Request to set.
     */
    public void setRequest(ChangePasswordRequestTO request) {
        checkReadOnly();
        // Unlike the other setters, which swap null for a default, this one passes the argument to
        // checkIfNull instead of substituting EMPTY.
        checkIfNull(request);
        this.request = request;
    }

}
