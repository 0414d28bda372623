/*
 * Adds a price offset to the priced order template and carries it through copy, diff, patch,
 * equality, hashing and the wire format. Each of these steps handles the superclass fields first
 * and then priceOffset. On the wire, priceOffset is a compact long placed right after the
 * superclass payload, so readSelf and writeSelf must keep the same order. The setter goes through
 * checkReadOnly, so a frozen instance refuses the change.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class AttachOrderTemplateTO extends PricedOrderTemplateTO implements CustomSerializable {
    private long priceOffset;

    public long getPriceOffset() {
        return priceOffset;
    }

    /**
     * True unless priceOffset holds the value that LongDecimal.isNaN reports as NaN, so NaN marks
     * a template without an offset.
     */
    public boolean isOffsetOrder() {
        return !LongDecimal.isNaN(priceOffset);
    }

    public void setPriceOffset(long value) {
        // Checked before the assignment, so a read-only instance is never changed.
        checkReadOnly();
        priceOffset = value;
    }

    @Override
    public String toString() {
        return "AttachOrderTemplateTO{" +
                "priceOffset=" + priceOffset +
                ", " + super.toString() +
                '}';
    }

    @Override
    protected Object cloneInternal() {
        return null;
    }

    /** Copies values from this object to the provided object. */
    protected void copySelf(AttachOrderTemplateTO target) {
        super.copySelf(target);
        target.priceOffset = priceOffset;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        AttachOrderTemplateTO baseOrder = (AttachOrderTemplateTO) base;
        // Runs after super.diffImpl, so the inherited fields are diffed against the same base
        // first; patchImpl below keeps the same order.
        priceOffset = Util.diff(priceOffset, baseOrder.priceOffset);
    }

    /**
     * Checks equality of corresponding fields of the following classes in the hierarchy:
     *  {@link AttachOrderTemplateTO}
     */
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        AttachOrderTemplateTO other = (AttachOrderTemplateTO) obj;
        return priceOffset == other.priceOffset;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits: offsets 1 and 4294967297 add the same amount, which
        // is allowed because equal objects still hash equally.
        result = 31 * result + (int) priceOffset;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        AttachOrderTemplateTO baseOrder = (AttachOrderTemplateTO) base;
        priceOffset = Util.patch(priceOffset, baseOrder.priceOffset);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException
    {
        int protocolVersion = in.getProtocolVersion();
        // Streams below version 39 are rejected before anything is read; version 38, for example,
        // throws InvalidObjectException.
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        priceOffset = in.readCompactLong();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException
    {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        // Must stay after super.writeSelf to match the read order in readSelf.
        out.writeCompactLong(priceOffset);
    }
}
