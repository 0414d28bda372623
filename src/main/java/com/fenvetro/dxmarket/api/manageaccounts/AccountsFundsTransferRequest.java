/*
 * Wraps a single AccountFundsTransferRequestTO in a ChangeRequest subclass. It passes clone, diff,
 * patch, equality, hashing, freezing and serialization on to the superclass and that one field. It
 * adds isEmpty, which checks against its own EMPTY instance. Serialization needs protocol version
 * 150 or later.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountsFundsTransferRequest extends ChangeRequest implements CustomSerializable {
    private AccountFundsTransferRequestTO fundsTransferRequest;
    public static final AccountsFundsTransferRequest EMPTY;

    /**
     * Every fresh wrapper shares this one frozen default object, so editing it in place would
     * affect them all; setFundsTransferRequest swaps in a different object instead.
     */
    public AccountsFundsTransferRequest() {
        this.fundsTransferRequest = AccountFundsTransferRequestTO.EMPTY;
    }

    protected Object cloneInternal() {
        AccountsFundsTransferRequest r = new AccountsFundsTransferRequest();
        this.copySelf(r);
        return r;
    }

    /**
     * The copy shares the transfer object instead of getting its own clone of it.
     */
    protected void copySelf(AccountsFundsTransferRequest r) {
        super.copySelf(r);
        r.fundsTransferRequest = this.fundsTransferRequest;
    }

    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        AccountsFundsTransferRequest r = (AccountsFundsTransferRequest)object;
        this.fundsTransferRequest = (AccountFundsTransferRequestTO)Util.diff(this.fundsTransferRequest, r.fundsTransferRequest);
    }

    public boolean equals(Object object) {
        if (!super.equals(object)) {
            return false;
        } else {
            AccountsFundsTransferRequest that = (AccountsFundsTransferRequest)object;
            if (this.fundsTransferRequest != null) {
                if (!this.fundsTransferRequest.equals(that.fundsTransferRequest)) {
                    return false;
                }
            } else if (that.fundsTransferRequest != null) {
                return false;
            }

            return true;
        }
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public AccountFundsTransferRequestTO getFundsTransferRequest() {
        return this.fundsTransferRequest;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.fundsTransferRequest != null ? this.fundsTransferRequest.hashCode() : 0);
        return result;
    }

    /**
     * True whenever equals matches EMPTY, which includes super.equals agreeing; a wrapper holding
     * a separate transfer object with the same default values also counts as empty.
     */
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        AccountsFundsTransferRequest r = (AccountsFundsTransferRequest)object;
        this.fundsTransferRequest = (AccountFundsTransferRequestTO)Util.patch(this.fundsTransferRequest, r.fundsTransferRequest);
    }

    /**
     * Below version 150 it throws before reading; otherwise the superclass data precedes the
     * single nested object, matching writeSelf.
     */
    public void readSelf(CustomInputStream is) throws IOException {
        int protocolVersion = is.getProtocolVersion();
        if (protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol " + "version " + protocolVersion);
        } else {
            super.readSelf(is);
            this.fundsTransferRequest = (AccountFundsTransferRequestTO)is.readCustomSerializable();
        }
    }

    /**
     * null is stored as AccountFundsTransferRequestTO.EMPTY, so setReadOnly always finds a
     * non-null field to freeze.
     */
    public void setFundsTransferRequest(AccountFundsTransferRequestTO fundsTransferRequest) {
        this.checkReadOnly();
        fundsTransferRequest = fundsTransferRequest != null ? fundsTransferRequest : AccountFundsTransferRequestTO.EMPTY;
        this.fundsTransferRequest = fundsTransferRequest;
    }

    /**
     * The nested transfer is frozen only when the superclass freeze returns true, and that result
     * is passed back.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly()) {
            return false;
        } else {
            this.fundsTransferRequest.setReadOnly();
            return true;
        }
    }

    public String toString() {
        return "AccountsFundsTransferRequest{fundsTransferRequest=" + String.valueOf(this.fundsTransferRequest) + ", " + super.toString() + "}";
    }

    public void writeSelf(CustomOutputStream os) throws IOException {
        int protocolVersion = os.getProtocolVersion();
        if (protocolVersion < 150) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol " + "version " + protocolVersion);
        } else {
            super.writeSelf(os);
            os.writeCustomSerializable(this.fundsTransferRequest);
        }
    }

    static {
        // The default wrapper is frozen at class load, which also freezes the shared
        // AccountFundsTransferRequestTO.EMPTY it holds.
        EMPTY = new AccountsFundsTransferRequest();
        EMPTY.setReadOnly();
    }
}
