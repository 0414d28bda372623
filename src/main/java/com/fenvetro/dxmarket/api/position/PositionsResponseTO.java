/*
 * Carries a positions reply: an accounts list, a positions list, an error and the request that
 * produced it, on top of the read-only, diff/patch and stream-serialization mechanics of
 * UpdateResponse. Each field starts as its type's shared EMPTY instance, and every setter refuses
 * null through checkIfNull and fails through checkReadOnly once the object is frozen. writeSelf
 * and readSelf handle the four fields in one fixed order: accounts, request, error, positions.
 * diffImpl and patchImpl walk the same fields against a parent that must also be a
 * PositionsResponseTO.
 */
package com.fenvetro.dxmarket.api.position;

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

public class PositionsResponseTO extends UpdateResponse implements CustomSerializable {

    /**
     * Shared frozen instance returned by getEmptyInstance; the static block makes it read-only so
     * no caller can change the defaults that other instances start from.
     */
    public static final PositionsResponseTO EMPTY;
    
    static {
        EMPTY = new PositionsResponseTO();
        EMPTY.setReadOnly();
    }
    
    /**
     * Defaults point at shared EMPTY objects, which are read-only, so nested values must be
     * replaced through the setters rather than edited in place.
     */
    private PositionsRequestTO changeRequest = PositionsRequestTO.EMPTY;
    private ListTO accounts = ListTO.EMPTY;
    private ListTO positions = ListTO.EMPTY;
    private ErrorTO error = ErrorTO.EMPTY;

    public PositionsResponseTO() {
    }

    /**
     * Stores whatever change() returns on the current request in place of it, and returns that
     * object, so a caller edits the instance this response now holds; fails through checkReadOnly
     * if the response is frozen.
     */
    public ChangeRequest changeRequest() {
        checkReadOnly();
        changeRequest = (PositionsRequestTO) changeRequest.change();
        return changeRequest;
    }

    protected Object cloneInternal() {
        PositionsResponseTO newInstance = new PositionsResponseTO();
        copySelf(newInstance);
        return newInstance;
    }

    /**
     * Shallow copy: only references are copied, so the source and the clone share their nested
     * lists, request and error.
     */
    protected void copySelf(PositionsResponseTO dest) {
        super.copySelf(dest);
        dest.changeRequest = changeRequest;
        dest.accounts = accounts;
        dest.positions = positions;
        dest.error = error;
    }

    /**
     * Replaces each field with Util.diff of its value against the parent's; the cast throws
     * ClassCastException if the parent is not a PositionsResponseTO.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        PositionsResponseTO parent = (PositionsResponseTO) o;
        accounts = (ListTO) Util.diff(accounts, parent.accounts);
        changeRequest = (PositionsRequestTO) Util.diff(changeRequest, parent.changeRequest);
        error = (ErrorTO) Util.diff(error, parent.error);
        positions = (ListTO) Util.diff(positions, parent.positions);
    }

    /**
     * The cast throws ClassCastException if super.equals accepts an object of another class; the
     * same four fields are compared here and hashed in hashCode, which keeps the two consistent.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        PositionsResponseTO other = (PositionsResponseTO) obj;
        if (accounts != null ? !accounts.equals(other.accounts) : other.accounts != null)
            return false;
        if (changeRequest != null ? !changeRequest.equals(other.changeRequest) : other.changeRequest != null)
            return false;
        if (error != null ? !error.equals(other.error) : other.error != null)
            return false;
        if (positions != null ? !positions.equals(other.positions) : other.positions != null)
            return false;
        return true;
    }

    public ListTO getAccounts() {
        return accounts;
    }

    public ChangeRequest getChangeRequest() {
        return changeRequest;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public ListTO getPositions() {
        return positions;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        result = 31 * result + (changeRequest != null ? changeRequest.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (positions != null ? positions.hashCode() : 0);
        return result;
    }

    /**
     * Inverse walk of diffImpl over the same four fields, each merged with Util.patch against the
     * parent's value.
     */
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        PositionsResponseTO parent = (PositionsResponseTO) o;
        accounts = (ListTO) Util.patch(accounts, parent.accounts);
        changeRequest = (PositionsRequestTO) Util.patch(changeRequest, parent.changeRequest);
        error = (ErrorTO) Util.patch(error, parent.error);
        positions = (ListTO) Util.patch(positions, parent.positions);
    }

    /**
     * Must read in exactly the order writeSelf writes (accounts, request, error, positions), or
     * each cast receives the wrong object.
     */
    public void readSelf(CustomInputStream input) throws IOException {
        super.readSelf(input);
        accounts = (ListTO) input.readCustomSerializable();
        changeRequest = (PositionsRequestTO) input.readCustomSerializable();
        error = (ErrorTO) input.readCustomSerializable();
        positions = (ListTO) input.readCustomSerializable();
    }

    public void setAccounts(ListTO accounts) {
        checkReadOnly();
        checkIfNull(accounts);
        this.accounts = accounts;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        checkIfNull(error);
        this.error = error;
    }

    public void setPositions(ListTO positions) {
        checkReadOnly();
        checkIfNull(positions);
        this.positions = positions;
    }

    /**
     * Sets the object that getChangeRequest returns and changeRequest() starts from.
     */
    public void setPositionsRequest(PositionsRequestTO request) {
        checkReadOnly();
        checkIfNull(request);
        changeRequest = request;
    }

    /**
     * Nested objects are frozen only when super.setReadOnly returns true; otherwise the method
     * returns false and leaves them untouched.
     */
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            accounts.setReadOnly();
            changeRequest.setReadOnly();
            error.setReadOnly();
            positions.setReadOnly();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accounts are not printed; the positions list appears under the label "map".
     */
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("PositionResponse{");
        buffer.append("request=").append(changeRequest);
        buffer.append(",map=").append(positions);
        buffer.append(",error=").append(error);
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Order here defines the wire layout that readSelf relies on.
     */
    public void writeSelf(CustomOutputStream output) throws IOException {
        super.writeSelf(output);
        output.writeCustomSerializable(accounts);
        output.writeCustomSerializable(changeRequest);
        output.writeCustomSerializable(error);
        output.writeCustomSerializable(positions);
    }
}
