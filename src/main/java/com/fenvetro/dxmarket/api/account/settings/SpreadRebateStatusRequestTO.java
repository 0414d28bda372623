/*
 * Carries a change request for the spread rebate status, holding a string dummy and a boolean
 * subscription flag. A read-only EMPTY default is used by isEmpty and getEmptyInstance. Copy,
 * equals, hashCode and serialization run the superclass step and then cover both fields. Diff and
 * patch apply Util.diff and Util.patch to dummy after the superclass step. Protocol versions below
 * 111 are rejected when reading or writing.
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

public class SpreadRebateStatusRequestTO extends ChangeRequest implements CustomSerializable {
    public static final SpreadRebateStatusRequestTO EMPTY = new SpreadRebateStatusRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    private String dummy = "";
    /**
     * Defaults to false, so EMPTY is unsubscribed. Because equals compares it, setting it to true
     * makes isEmpty() return false.
     */
    private boolean isSubscribed;

    public String getDummy() {
        return dummy;
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        // Null becomes "" so dummy matches its initial value and EMPTY's.
        this.dummy = dummy == null ? "" : dummy;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        checkReadOnly();
        this.isSubscribed = subscribed;
    }

    @Override
    public boolean isEmpty() {
        // True only when this request equals EMPTY, covering dummy, isSubscribed and the inherited
        // state that super.equals compares.
        return equals(EMPTY);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        SpreadRebateStatusRequestTO spreadRebateStatusRequest = new SpreadRebateStatusRequestTO();
        copySelf(spreadRebateStatusRequest);
        return spreadRebateStatusRequest;
    }

    protected void copySelf(SpreadRebateStatusRequestTO s) {
        super.copySelf(s);
        s.dummy = dummy;
        // Both own fields are copied after the superclass state. The String reference can be
        // shared because String is immutable.
        s.isSubscribed = isSubscribed;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        SpreadRebateStatusRequestTO diff = (SpreadRebateStatusRequestTO) base;
        dummy = (String) Util.diff(dummy, diff.dummy);
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        SpreadRebateStatusRequestTO patch = (SpreadRebateStatusRequestTO) base;
        dummy = (String) Util.patch(dummy, patch.dummy);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        SpreadRebateStatusRequestTO other = (SpreadRebateStatusRequestTO) obj;
        if (dummy == null) {
            if (other.dummy != null) return false;
        } else if (!dummy.equals(other.dummy)) return false;
        // The flag is compared last, so two requests with the same dummy and the same inherited
        // state still differ when only isSubscribed differs.
        return isSubscribed == other.isSubscribed;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((dummy == null) ? 0 : dummy.hashCode());
        // True contributes 1 and false 0. For example, if result is 100 after the dummy step, the
        // final hash is 3101 when subscribed and 3100 when not.
        result = prime * result + (isSubscribed ? 1 : 0);
        return result;
    }

    @Override
    public void readSelf(CustomInputStream cis) throws IOException {
        int version = cis.getProtocolVersion();
        // The layout is superclass data, then the dummy string, then one boolean. writeSelf emits
        // the same sequence.
        if (version >= 111) {
            super.readSelf(cis);
            dummy = cis.readString();
            isSubscribed = cis.readBoolean();
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    @Override
    public void writeSelf(CustomOutputStream cos) throws IOException {
        int version = cos.getProtocolVersion();
        if (version >= 111) {
            super.writeSelf(cos);
            cos.writeString(dummy);
            cos.writeBoolean(isSubscribed);
        } else
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SpreadRebateStatusRequestTO{");
        sb.append("dummy=").append(dummy);
        sb.append(", isSubscribed=").append(isSubscribed);
        sb.append(", ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
