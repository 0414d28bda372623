/*
 * Response to an account details request, carrying on top of UpdateResponse the account list, an
 * error and the request it answers. Each field starts at its type's EMPTY instance, and setters
 * map null back to EMPTY, so setReadOnly can call each field without a null check. Diff, patch and
 * stream encoding walk the three fields in the same order, and the stream methods refuse protocol
 * versions below 177. EMPTY is frozen in a trailing static block.
 */
package com.fenvetro.dxmarket.api.account;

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

public class AccountDetailsResponse extends UpdateResponse implements CustomSerializable {
    public static final AccountDetailsResponse EMPTY = new AccountDetailsResponse();

    /**
     * Starts as ListTO.EMPTY rather than null, and setAccounts keeps that rule.
     */
    private ListTO accounts = ListTO.EMPTY;

    private AccountDetailsRequest request = AccountDetailsRequest.EMPTY;

    private ErrorTO error = ErrorTO.EMPTY;

    protected Object cloneInternal() {
        AccountDetailsResponse c = new AccountDetailsResponse();
        copySelf(c);
        return c;
    }

    /**
     * Assigns references, so the copy shares the list, error and request objects with the source,
     * and calling setReadOnly on either reaches the same nested objects.
     */
    protected void copySelf(AccountDetailsResponse that) {
        super.copySelf(that);
        that.accounts = this.accounts;
        that.request = this.request;
        that.error = this.error;
    }

    public ListTO getAccounts() {
        return accounts;
    }

    /**
     * Exposes the stored request, which starts as AccountDetailsRequest.EMPTY.
     */
    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return error;
    }

    public void setAccounts(ListTO accounts) {
        checkReadOnly();
        // Null becomes ListTO.EMPTY, so a later setReadOnly call gets a non-null list.
        this.accounts = accounts == null ? ListTO.EMPTY : accounts;
    }

    public void setError(ErrorTO error) {
        checkReadOnly();
        this.error = error == null ? ErrorTO.EMPTY : error;
    }

    public void setRequest(AccountDetailsRequest accountDetailsChangeRequest) {
        checkReadOnly();
        this.request = accountDetailsChangeRequest == null ? AccountDetailsRequest.EMPTY : accountDetailsChangeRequest;
    }

    public String toString() {
        return "AccountDetailsResponse{" + "accounts=" + accounts + ", " +
                "error=" + error + ", " +
                "request=" + request + ", " +
                super.toString() + "}";
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;

        AccountDetailsResponse that = (AccountDetailsResponse) obj;

        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null) return false;
        if (error != null ? !error.equals(that.error) : that.error != null) return false;
        if (request != null ? !request.equals(that.request) : that.request != null) return false;


        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);


        return result;
    }


    public boolean setReadOnly() {
        // Nested objects are frozen only when super.setReadOnly returns true.
        if (super.setReadOnly()) {
            accounts.setReadOnly();
            error.setReadOnly();
            request.setReadOnly();

            return true;
        }
        return false;
    }

    public ChangeRequest changeRequest() {
        // Replaces the stored request with what request.change() returns and hands it back, so a
        // later getChangeRequest returns that same object.
        return request = (AccountDetailsRequest) request.change();
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        // The cast throws ClassCastException unless base is an AccountDetailsResponse.
        AccountDetailsResponse that = (AccountDetailsResponse) base;
        this.accounts = (ListTO) Util.diff(this.accounts, that.accounts);
        this.error = (ErrorTO) Util.diff(this.error, that.error);
        this.request = (AccountDetailsRequest) Util.diff(this.request, that.request);

    }

    protected void patchImpl(DiffableObject delta) {
        super.patchImpl(delta);
        AccountDetailsResponse that = (AccountDetailsResponse) delta;
        this.accounts = (ListTO) Util.patch(this.accounts, that.accounts);
        this.error = (ErrorTO) Util.patch(this.error, that.error);
        this.request = (AccountDetailsRequest) Util.patch(this.request, that.request);

    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Version 176 throws before super.readSelf, so no bytes are consumed; 177 and above
        // proceed.
        if (version < 177)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);

        // The read order must mirror writeSelf: accounts, then error, then request.
        accounts = (ListTO) in.readCustomSerializable();
        error = (ErrorTO) in.readCustomSerializable();
        request = (AccountDetailsRequest) in.readCustomSerializable();

    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 177)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);

        out.writeCustomSerializable(accounts);
        out.writeCustomSerializable(error);
        out.writeCustomSerializable(request);

    }


    static {
        // Freezes the instance that getEmptyInstance returns once the class initializes.
        EMPTY.setReadOnly();
    }

}
