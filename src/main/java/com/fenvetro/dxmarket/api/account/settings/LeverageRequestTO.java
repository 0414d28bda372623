/*
 * Carries a requested leverage ratio, together with a string field named dummy, as a change
 * request. LeverageResponseTO holds it and updates it through change(). The class supports
 * field-wise diff and patch, cloning through copySelf, value equality, and serialization that
 * writes dummy and then the ratio for any protocol version of 109 or higher. isEmpty compares the
 * whole object against the shared EMPTY instance.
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

public class LeverageRequestTO extends ChangeRequest implements CustomSerializable {
    /**
     * Empty (default) instance of the class.
     */
    public static final LeverageRequestTO EMPTY = new LeverageRequestTO();
    static {
        // Freezes the shared default at class load. It then serves as LeverageResponseTO's initial
        // request and as the reference value for isEmpty.
        EMPTY.setReadOnly();
    }

    /**
     * Defaults to 0, which is also EMPTY's value, so an unset ratio does not stop isEmpty from
     * returning true.
     */
    private long leverageRatio = 0;
    private String dummy = "";

    /**
     * Returns leverage ratio.
     * @return Leverage ratio.
     */
    public long getLeverageRatio() {
        return leverageRatio;
    }

    /**
     * Sets leverage ratio.
     * @param leverageRatio Leverage ratio to set.
     */
    public void setLeverageRatio(long leverageRatio) {
        checkReadOnly();
        this.leverageRatio = leverageRatio;
    }

    /**
     * Returns dummy value.
     * @return Dummy value.
     */
    public String getDummy() {
        return dummy;
    }

    /**
     * Sets dummy value.
     * @param dummy Dummy value to set.
     */
    public void setDummy(String dummy) {
        checkReadOnly();
        // Null is stored as "", matching the default, so setDummy(null) still lets the request
        // compare equal to EMPTY.
        this.dummy = dummy == null ? "" : dummy;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        LeverageRequestTO to = (LeverageRequestTO) base;
        // Diffs each field against the base after the superclass has handled its state. patchImpl
        // applies the same two fields in the same order.
        dummy = (String) Util.diff(dummy, to.dummy);
        leverageRatio = Util.diff(leverageRatio, to.leverageRatio);
    }

    @Override
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        LeverageRequestTO to = (LeverageRequestTO) diff;
        dummy = (String) Util.patch(dummy, to.dummy);
        leverageRatio = Util.patch(leverageRatio, to.leverageRatio);
    }

    protected void copySelf(LeverageRequestTO to) {
        // Both fields are immutable values, so this copy gives a clone no shared mutable state
        // from this class's own fields.
        super.copySelf(to);
        to.leverageRatio = leverageRatio;
        to.dummy = dummy;
    }

    @Override
    protected Object cloneInternal() {
        LeverageRequestTO clone = new LeverageRequestTO();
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
        LeverageRequestTO that = (LeverageRequestTO) o;
        if (dummy != null ? !dummy.equals(that.dummy) : that.dummy != null) {
            return false;
        }
        if (leverageRatio != that.leverageRatio) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
        // The cast keeps only the low 32 bits. A ratio of 100 gives 100, while 4294967301 (2^32 +
        // 5) gives 5, so different ratios can share a hash even though equals compares the full
        // long.
        result = 31 * result + (int) leverageRatio;
        return result;
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int ver = in.getProtocolVersion();
        if (ver < 109) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        }
        super.readSelf(in);
        // The wire order is dummy and then a compact long, with no further version gates above
        // 109. writeSelf must keep exactly this order.
        dummy = in.readString();
        leverageRatio = in.readCompactLong();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int ver = out.getProtocolVersion();
        if (ver < 109) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        }
        super.writeSelf(out);
        out.writeString(dummy);
        out.writeCompactLong(leverageRatio);
    }

    public String toString() {
        return "LeverageRequestTO{" +
                "dummy=" + String.valueOf(dummy) +
                ", " + "leverageRatio=" + leverageRatio +
                ", " + super.toString() +
                '}';
    }

    /**
     * Returns {@code true} if the class is {@linkplain #EMPTY}.
     * @return {@code true} if the class is {@linkplain #EMPTY}.
     */
    @Override
    public boolean isEmpty() {
        // Relies on equals. A request with ratio 0 and dummy "" counts as empty, provided the
        // superclass state also equals EMPTY's.
        return equals(EMPTY);
    }

}
