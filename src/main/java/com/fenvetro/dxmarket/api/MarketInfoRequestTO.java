/*
 * Holds the instruments for a market info request as a ChangeRequest that can be cloned, diffed,
 * patched, compared and written to the custom stream. The instruments field starts as the shared
 * ListTO.EMPTY and setInstruments passes new lists through checkIfNull; equality, hashing and
 * isEmpty all rest on that one list.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ListTO;

import java.io.IOException;

public class MarketInfoRequestTO extends com.fenvetro.mobtr.api.ChangeRequest
        implements com.fenvetro.mobtr.api.CustomSerializable {
    public static final MarketInfoRequestTO EMPTY = new MarketInfoRequestTO();
    private ListTO instruments = ListTO.EMPTY;

    static {
        EMPTY.setReadOnly();
    }

    protected Object cloneInternal() {
        MarketInfoRequestTO clone = new MarketInfoRequestTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(MarketInfoRequestTO clone) {
        super.copySelf(clone);
        // Clone and original share the same instruments list.
        clone.instruments = instruments;
    }

    protected void diffImpl(com.fenvetro.mobtr.api.DiffableObject prototype) {
        MarketInfoRequestTO prototype2 = (MarketInfoRequestTO) prototype;
        instruments = (ListTO) com.fenvetro.mobtr.api.Util.diff(instruments, prototype2.instruments);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals this type.
        if (o == null || getClass() != o.getClass()) return false;

        MarketInfoRequestTO that = (MarketInfoRequestTO) o;

        if (!instruments.equals(that.instruments)) return false;

        return true;
    }

    public com.fenvetro.mobtr.api.DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ListTO getInstruments() {
        return instruments;
    }

    public int hashCode() {
        return instruments.hashCode();
    }

    public boolean isEmpty() {
        // True when the instruments list equals the one held by EMPTY, which is ListTO.EMPTY.
        return this.equals(EMPTY);
    }

    protected void patchImpl(com.fenvetro.mobtr.api.DiffableObject deltaObj) {
        MarketInfoRequestTO delta = (MarketInfoRequestTO) deltaObj;
        instruments = (ListTO) com.fenvetro.mobtr.api.Util.patch(instruments, delta.instruments);
    }

    public void readSelf(com.fenvetro.mobtr.api.CustomInputStream in) throws IOException {
        super.readSelf(in);
        // Written after the superclass data in writeSelf and read back in that same order.
        instruments = (ListTO) in.readCustomSerializable();
    }

    public void setInstruments(ListTO instruments) {
        checkReadOnly();
        checkIfNull(instruments);
        this.instruments = instruments;
    }

    public boolean setReadOnly() {
        // Freezes the list before the superclass, and does so even when the superclass call
        // returns false.
        instruments.setReadOnly();
        return super.setReadOnly();
    }

    public String toString() {
        final StringBuffer sb = new StringBuffer("MarketInfoRequest{");
        sb.append("instruments=").append(instruments);
        sb.append("}");
        return sb.toString();
    }

    public void writeSelf(com.fenvetro.mobtr.api.CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(instruments);
    }
}
