/*
 * Extends the base login request with one integer account id. The id is added to cloning, diffing,
 * patching, equality, hashing and the wire format, each time after the superclass has handled its
 * own part. The shared EMPTY instance is frozen at class initialization and serves as the
 * reference for isEmpty.
 */
package com.fenvetro.dxmarket.api.custom.cfh;

import com.fenvetro.dxmarket.api.LoginRequestTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CFHLoginRequestTO extends LoginRequestTO implements CustomSerializable {

    public static final CFHLoginRequestTO EMPTY = new CFHLoginRequestTO();

    private int accountId;

    static {
        // EMPTY is made read-only once, during class initialization, so the shared default also
        // guards its setters through checkReadOnly.
        EMPTY.setReadOnly();
    }

    @Override
    protected Object cloneInternal() {
        CFHLoginRequestTO resultObj = new CFHLoginRequestTO();
        copySelf(resultObj);
        return resultObj;
    }

    protected void copySelf(CFHLoginRequestTO resultObj) {
        super.copySelf(resultObj);
        // Runs after super.copySelf, so the superclass fields are copied before accountId.
        resultObj.accountId = this.accountId;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        CFHLoginRequestTO baseTO = (CFHLoginRequestTO)base;
        accountId = Util.diff(accountId, baseTO.accountId);
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;

        CFHLoginRequestTO that = (CFHLoginRequestTO)o;
        // The cast relies on super.equals having already returned true for o.
        return accountId == that.accountId;
    }

    public int getAccountId() {
        return accountId;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public int hashCode() {
        // Example: a super.hashCode() of 10 and an accountId of 7 give 31 * 10 + 7 = 317.
        return 31 * super.hashCode() + accountId;
    }

    @Override
    public boolean isEmpty() {
        // An instance counts as empty when it equals EMPTY: the superclass fields match EMPTY's
        // and accountId is 0.
        return equals(EMPTY);
    }

    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        CFHLoginRequestTO diffTO = (CFHLoginRequestTO)diff;
        accountId = Util.patch(accountId, diffTO.accountId);
    }

    @Override
    public void readSelf(CustomInputStream cusomtInputStream) throws IOException {
        int protocolVersion = cusomtInputStream.getProtocolVersion();
        // Protocol versions below 24 throw before anything is read, and writeSelf uses the same
        // threshold, so both directions agree.
        if (protocolVersion < 24)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(cusomtInputStream);
        // accountId follows the superclass fields as a compact int, mirroring writeCompactInt in
        // writeSelf.
        accountId = cusomtInputStream.readCompactInt();
    }

    public void setAccountId(int accountId) {
        checkReadOnly();
        this.accountId = accountId;
    }

    @Override
    public String toString() {
        return "CFHLoginRequestTO{" +
            "accountId=" + accountId + ", " +
            super.toString() +
        "}";
    }

    @Override
    public void writeSelf(CustomOutputStream customOutputStream) throws IOException {
        int protocolVersion = customOutputStream.getProtocolVersion();
        if (protocolVersion < 24)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(customOutputStream);
        customOutputStream.writeCompactInt(accountId);
    }
}
