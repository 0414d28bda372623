/*
 * Extends the base login response with a list of accounts and an integer selected account. Each
 * override delegates to LoginResponseTO first and then handles these two fields in the same order
 * in copy, diff, patch and stream code. The constructor sets CFHLoginRequestTO.EMPTY as the
 * request, so every new response starts paired with that frozen empty request, including this
 * class's own EMPTY. setReadOnly extends the freeze to the accounts list.
 */
package com.fenvetro.dxmarket.api.custom.cfh;

import com.fenvetro.dxmarket.api.LoginResponseTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response to CFH login request.
 */
public class CFHLoginResponseTO extends LoginResponseTO implements CustomSerializable {
    public static final CFHLoginResponseTO EMPTY = new CFHLoginResponseTO();

    /**
     * Starts as the shared ListTO.EMPTY; setAccounts replaces this reference rather than changing
     * the list.
     */
    private ListTO accounts = ListTO.EMPTY;
    private int selectedAccount;

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Also runs for EMPTY, since the static field initializer builds EMPTY through this
     * constructor before the static block freezes it.
     */
    public CFHLoginResponseTO() {
        setRequest(CFHLoginRequestTO.EMPTY);
    }

    @Override
    protected Object cloneInternal() {
        CFHLoginResponseTO resultObj = new CFHLoginResponseTO();
        copySelf(resultObj);
        return resultObj;
    }

    protected void copySelf(CFHLoginResponseTO resultObj) {
        super.copySelf(resultObj);
        // The ListTO reference is shared, so the clone and the original point at the same list
        // object.
        resultObj.accounts = this.accounts;
        resultObj.selectedAccount = this.selectedAccount;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CFHLoginResponseTO baseTO = (CFHLoginResponseTO)base;
        // accounts and selectedAccount are diffed in the same order in which patchImpl patches
        // them.
        accounts = (ListTO)Util.diff(accounts, baseTO.accounts);
        selectedAccount = Util.diff(selectedAccount, baseTO.selectedAccount);
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        // The cast relies on super.equals having already returned true for o.
        CFHLoginResponseTO loginResponse = (CFHLoginResponseTO)o;
        if (accounts != null ? !accounts.equals(loginResponse.accounts) : loginResponse.accounts != null)
            return false;

        return selectedAccount == loginResponse.selectedAccount;
    }

    public ListTO getAccounts() {
        return accounts;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int getSelectedAccount() {
        return selectedAccount;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        // Example: with super.hashCode() 1, an accounts hash of 2 and selectedAccount 3, the
        // result is (31 * 1 + 2) * 31 + 3 = 1026.
        result = 31 * result + selectedAccount;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        CFHLoginResponseTO diffTO = (CFHLoginResponseTO)diff;
        accounts = (ListTO)Util.patch(accounts, diffTO.accounts);
        selectedAccount = Util.patch(selectedAccount, diffTO.selectedAccount);
    }

    @Override
    public void readSelf(CustomInputStream cusomtInputStream) throws IOException {
        int protocolVersion = cusomtInputStream.getProtocolVersion();
        // Versions below 24 are rejected before any field is read, matching the check in
        // writeSelf.
        if (protocolVersion < 24)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(cusomtInputStream);
        // The list is read as a generic CustomSerializable and cast, so a non-ListTO object at
        // this position causes a ClassCastException.
        accounts = (ListTO)cusomtInputStream.readCustomSerializable();
        selectedAccount = cusomtInputStream.readCompactInt();
    }

    public void setAccounts(ListTO accounts) {
        checkReadOnly();
        // The argument goes through checkIfNull before it is stored; setReadOnly later calls
        // accounts.setReadOnly() on whatever is stored here.
        checkIfNull(accounts);
        this.accounts = accounts;
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // The list is frozen only when super.setReadOnly returns true.
            accounts.setReadOnly();
            return true;
        }
        return false;
    }

    public void setSelectedAccount(int selectedAccount) {
        checkReadOnly();
        this.selectedAccount = selectedAccount;
    }

    @Override
    public String toString() {
        return "CFHLoginResponseTO{" +
            "accounts=" + accounts + ", " +
            "selectedAccount=" + selectedAccount + ", " +
            super.toString() +
        "}";
    }

    @Override
    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion < 24)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(customOutputStream);
        // Write order is superclass fields, then accounts, then selectedAccount, which is exactly
        // the order readSelf expects.
        customOutputStream.writeCustomSerializable(accounts);
        customOutputStream.writeCompactInt(selectedAccount);
    }
}
