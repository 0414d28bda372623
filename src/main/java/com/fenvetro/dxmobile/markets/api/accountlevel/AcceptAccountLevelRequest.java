/*
 * Carries a client's choice to accept or decline a target account level, together with a
 * timestamp, as a change request that can be cloned, diffed against a base, patched, compared and
 * serialized. Every setter calls checkReadOnly first, so once setReadOnly has run, as it does for
 * the shared EMPTY instance, values can no longer be set. writeSelf and readSelf must keep the
 * same field order, and both refuse protocol versions below 138.
 */
package com.fenvetro.dxmobile.markets.api.accountlevel;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Account level change request.
 */
public class AcceptAccountLevelRequest extends ChangeRequest implements CustomSerializable {
    //-- Constants -----------------------------------------------------------

    public static final AcceptAccountLevelRequest EMPTY;

    static {
        // getEmptyInstance returns this instance and isEmpty compares against it, so changing any
        // field default changes what counts as empty.
        EMPTY = new AcceptAccountLevelRequest();
        EMPTY.setReadOnly();
    }

    //-- Fields --------------------------------------------------------------

    private AccountLevelEnum accountLevelTarget = AccountLevelEnum.UNDEFINED;
    private boolean accept = false;
    private long timestamp = 0L;

    //-- Access --------------------------------------------------------------

    public AccountLevelEnum getAccountLevelTarget() {
        return accountLevelTarget;
    }

    public void setAccountLevelTarget(AccountLevelEnum accountLevelTarget) {
        checkReadOnly();
        // Null is stored as UNDEFINED, so after a set the field is not null when setReadOnly
        // dereferences it.
        this.accountLevelTarget = accountLevelTarget == null ? AccountLevelEnum.UNDEFINED : accountLevelTarget;
    }

    public boolean isAccept() {
        return accept;
    }

    public void setAccept(boolean value) {
        checkReadOnly();
        this.accept = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long value) {
        checkReadOnly();
        this.timestamp = value;
    }

    //-- Object --------------------------------------------------------------

    protected Object cloneInternal() {
        AcceptAccountLevelRequest instance = new AcceptAccountLevelRequest();
        copySelf(instance);
        return instance;
    }

    protected void copySelf(AcceptAccountLevelRequest instance) {
        super.copySelf(instance);
        // The enum reference is copied, not cloned, so both objects point at the same constant.
        instance.accountLevelTarget = accountLevelTarget;
        instance.accept = accept;
        instance.timestamp = timestamp;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        // The cast expects base to be an AcceptAccountLevelRequest; any other DiffableObject
        // throws ClassCastException here. Each listed field becomes the Util.diff of its own value
        // and the base value.
        AcceptAccountLevelRequest bObj = (AcceptAccountLevelRequest) base;
        this.accountLevelTarget = (AccountLevelEnum) Util.diff(this.accountLevelTarget, bObj.accountLevelTarget);
        this.timestamp = Util.diff(this.timestamp, bObj.timestamp);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        // This cast is reached only after super.equals returned true, so it relies on that check
        // rejecting objects of other classes.
        AcceptAccountLevelRequest another = (AcceptAccountLevelRequest) obj;
        return
            this.accept == another.accept
            && (this.accountLevelTarget == null ? another.accountLevelTarget == null : this.accountLevelTarget.equals(another.accountLevelTarget))
            && this.timestamp == another.timestamp;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accept ? 1 : 0);
        result = 31 * result + (accountLevelTarget != null ? accountLevelTarget.hashCode() : 0);
        // The cast keeps only the low 32 bits of the timestamp, so 0x100000005L and 5L add the
        // same term.
        result = 31 * result + (int) timestamp;
        return result;
    }

    public boolean isEmpty() {
        // A fresh instance with target UNDEFINED, accept false and timestamp 0 equals EMPTY field
        // by field and so counts as empty.
        return equals(EMPTY);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AcceptAccountLevelRequest bObj = (AcceptAccountLevelRequest) base;
        // Mirrors diffImpl: each listed field is rebuilt from its current value and the base value
        // through Util.patch.
        this.accountLevelTarget = (AccountLevelEnum) Util.patch(this.accountLevelTarget, bObj.accountLevelTarget);
        this.timestamp = Util.patch(this.timestamp, bObj.timestamp);
    }

    public boolean setReadOnly() {
        if (!super.setReadOnly()) return false;
        // The target is one of the shared AccountLevelEnum constants, so this also marks that
        // constant read-only for every object holding it.
        accountLevelTarget.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer res = new StringBuffer();
        res.append("AcceptAccountLevelRequest{");
        res.append("accept=").append(accept).append(", ");
        res.append("accountLevelTarget=").append(accountLevelTarget).append(", ");
        res.append("timestamp=").append(timestamp).append(", ");
        res.append(super.toString());
        res.append("}");
        return res.toString();
    }

    //-- CustomSerializable --------------------------------------------------

    public void readSelf(CustomInputStream in) throws IOException {
        int protoVersion = in.getProtocolVersion();
        // Versions below 138 throw before super.readSelf or any field read runs.
        if (protoVersion < 138) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readSelf(in);
        // Fields are read in the order writeSelf writes them (accept, target, timestamp);
        // reordering either side alone breaks the format.
        accept = in.readBoolean();
        accountLevelTarget = (AccountLevelEnum) in.readCustomSerializable();
        timestamp = in.readCompactLong();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int protoVersion = out.getProtocolVersion();
        if (protoVersion < 138) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeSelf(out);
        out.writeBoolean(accept);
        out.writeCustomSerializable(accountLevelTarget);
        out.writeCompactLong(timestamp);
    }
}
