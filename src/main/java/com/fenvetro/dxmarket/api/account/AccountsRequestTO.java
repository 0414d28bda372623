/*
 * Holds one string field as a request value that can be cloned, diffed, patched, compared and
 * streamed. The shared EMPTY instance serves as the reference for isEmpty and getEmptyInstance.
 * The setter calls checkReadOnly before it changes anything. Streaming rejects protocol versions
 * below 12 and writes the parent's state before the string, so readSelf has to read in that same
 * order.
 */
package com.fenvetro.dxmarket.api.account;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AccountsRequestTO extends ChangeRequest implements CustomSerializable {

    private String dummy;

    /**
     * The static block marks this instance read-only right after it is built, so setDummy on it
     * reaches checkReadOnly. AccountsResponseTO's constructor uses it as the default request.
     */
    public static final AccountsRequestTO EMPTY = new AccountsRequestTO();
    static {
        EMPTY.setReadOnly();
    }

    public AccountsRequestTO() {
        // Starts as the empty string rather than null, the same value EMPTY holds.
        dummy = "";
    }

    public String getDummy()
    {
        return dummy;
    }

    public void setDummy(String dummy)
    {
        checkReadOnly();
        // Null goes to checkIfNull before assignment, whereas the response class's string setters
        // turn null into the empty string.
        checkIfNull(dummy);
        this.dummy = dummy;
    }

    protected void copySelf(AccountsRequestTO obj) {
        super.copySelf(obj);
        obj.dummy = dummy;
    }

    protected Object cloneInternal() {
        AccountsRequestTO obj = new AccountsRequestTO();
        copySelf(obj);
        return obj;
    }

    protected void diffImpl(DiffableObject another_obj) {
        super.diffImpl(another_obj);
        AccountsRequestTO another = (AccountsRequestTO) another_obj;
        // The field is replaced by whatever Util.diff returns for the pair; patchImpl below undoes
        // this with Util.patch.
        dummy = (String) Util.diff(dummy, another.dummy);
    }

    protected void patchImpl(DiffableObject change_obj) {
        super.patchImpl(change_obj);
        AccountsRequestTO change = (AccountsRequestTO) change_obj;
        dummy = (String) Util.patch(dummy, change.dummy);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AccountsRequestTO obj = (AccountsRequestTO) o;
        if (dummy != null ? !dummy.equals(obj.dummy) : obj.dummy != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        return result;
    }

    public String toString() {
        return new StringBuffer().append("AccountsRequestTO{").append("dummy=").append(dummy).append(", ").append(super.toString()).append("}").toString();
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public boolean isEmpty() {
        // Emptiness means equality with EMPTY, so it depends on both the parent's equals and the
        // string comparison.
        return equals(EMPTY);
    }

    @Override
    public void writeSelf(CustomOutputStream oos) throws IOException {
        int protocolVersion = oos.getProtocolVersion();
        // The read side applies the same version-12 check and reads the parent first, then the
        // string.
        if (protocolVersion < 12)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(oos);
        {
            oos.writeString(dummy);
        }
    }

    @Override
    public void readSelf(CustomInputStream ois) throws IOException {
        int protocolVersion = ois.getProtocolVersion();
        if (protocolVersion < 12)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(ois);
        {
            dummy = ois.readString();
        }
    }
}
