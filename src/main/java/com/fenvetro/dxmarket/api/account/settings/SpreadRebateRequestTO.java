/*
 * Carries a change request with one string field, dummy, which the setter never leaves null. A
 * read-only EMPTY instance serves as the shared default and as the reference for isEmpty. Clone,
 * diff, patch, equals, hashCode and both serialization methods run the superclass step first and
 * then handle dummy. Reading and writing refuse protocol versions below 111.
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

public class SpreadRebateRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Shared default instance. The static block below makes it read-only, and every setter here
     * calls checkReadOnly() before it assigns anything.
     */
    public static final SpreadRebateRequestTO EMPTY = new SpreadRebateRequestTO();

    static {
        EMPTY.setReadOnly();
    }

    private String dummy = "";

    public String getDummy() {
        return dummy;
    }

    public void setDummy(String dummy) {
        checkReadOnly();
        // Null is stored as "", the initial value, so passing null leaves dummy equal to EMPTY's
        // dummy.
        this.dummy = dummy == null ? "" : dummy;
    }

    @Override
    public boolean isEmpty() {
        // Empty means equal to EMPTY. That holds when dummy is "" and the inherited state that
        // super.equals compares matches EMPTY's.
        return equals(EMPTY);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        SpreadRebateRequestTO spreadRebateRequest = new SpreadRebateRequestTO();
        copySelf(spreadRebateRequest);
        return spreadRebateRequest;
    }

    protected void copySelf(SpreadRebateRequestTO s) {
        // Superclass fields are copied first and dummy is added after, so cloneInternal returns an
        // instance carrying both.
        super.copySelf(s);
        s.dummy = dummy;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        SpreadRebateRequestTO diff = (SpreadRebateRequestTO) base;
        // After the superclass has diffed its own part, dummy is replaced by Util.diff of this
        // value and the base's value.
        dummy = (String) Util.diff(dummy, diff.dummy);
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        SpreadRebateRequestTO patch = (SpreadRebateRequestTO) base;
        dummy = (String) Util.patch(dummy, patch.dummy);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        SpreadRebateRequestTO other = (SpreadRebateRequestTO) obj;
        if (dummy == null) {
            if (other.dummy != null) return false;
        } else if (!dummy.equals(other.dummy)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((dummy == null) ? 0 : dummy.hashCode());
        return result;
    }

    @Override
    public void readSelf(CustomInputStream cis) throws IOException {
        // The wire layout is superclass data followed by one string. readSelf and writeSelf must
        // keep that order to stay in step.
        int version = cis.getProtocolVersion();
        if (version >= 111) {
            super.readSelf(cis);
            dummy = cis.readString();
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    public void writeSelf(CustomOutputStream cos) throws IOException {
        int version = cos.getProtocolVersion();
        if (version >= 111) {
            super.writeSelf(cos);
            cos.writeString(dummy);
        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SpreadRebateRequestTO{");
        sb.append("dummy=").append(dummy);
        sb.append(", ").append(super.toString());
        sb.append('}');
        return sb.toString();
    }
}
