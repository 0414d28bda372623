/*
 * Describes a standalone stop order as a priced order template plus a stop type and a trailing
 * offset stored as a raw long. Whether the stop trails comes from the offset itself rather than a
 * separate flag: the offset is checked with LongDecimal.isNaN, and a NaN value marks a plain stop.
 * Like the sibling templates, it keeps a frozen EMPTY default, defers to the superclass first in
 * cloning, equality, hashing, diff and patch, and serialization, and freezes its stop type along
 * with itself.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A template for a standalone stop order to be submitted.
 *
 */
public class StopOrderTemplateTO extends PricedOrderTemplateTO implements CustomSerializable {
    /**
     * Frozen shared default returned by getEmptyInstance; setters on it fail the checkReadOnly
     * guard.
     */
    public static final StopOrderTemplateTO EMPTY = new StopOrderTemplateTO();

    static {
        EMPTY.setReadOnly();
    }

    //begin properties
    private StopTypeEnum stopType = StopTypeEnum.DEFAULT;
    /**
     * Holds a value in LongDecimal encoding, which isTrailingStop inspects with LongDecimal.isNaN.
     */
    private long trailingOffset;
    //end properties

    @Override
    protected Object cloneInternal() {
        StopOrderTemplateTO clone = new StopOrderTemplateTO();
        copySelf(clone);
        return clone;
    }

    @Override
    public OrderValidationParamsTO constructParams() {
        return new StopOrderValidationParamsTO();
    }

    protected void copySelf(StopOrderTemplateTO clone) {
        super.copySelf(clone);
        clone.stopType = stopType;
        // Both fields are copied as they are; stopType is shared by reference between the clone
        // and the original.
        clone.trailingOffset = trailingOffset;
    }

    @Override
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        StopOrderTemplateTO that = (StopOrderTemplateTO) object;
        stopType = (StopTypeEnum) Util.diff(stopType, that.stopType);
        // Both fields are replaced by Util.diff results against the other template's values; the
        // long overload returns a long, so the offset needs no cast.
        trailingOffset = Util.diff(trailingOffset, that.trailingOffset);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        StopOrderTemplateTO that = (StopOrderTemplateTO) o;
        if (stopType != null ? !stopType.equals(that.stopType) : that.stopType != null)
            return false;
        return trailingOffset == that.trailingOffset;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public StopTypeEnum getStopType() {
        return stopType;
    }

    public long getTrailingOffset() {
        return trailingOffset;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (stopType != null ? stopType.hashCode() : 0);
        // The cast keeps only the low 32 bits of the raw offset, so offsets that differ only above
        // bit 31 hash alike, while equals still compares all 64 bits.
        result = 31 * result + (int) trailingOffset;
        return result;
    }

    public boolean isTrailingStop() {
        // The stop counts as trailing for any offset except the LongDecimal NaN value, so a caller
        // switches trailing off by storing NaN, not zero.
        return !LongDecimal.isNaN(trailingOffset);
    }

    @Override
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        StopOrderTemplateTO that = (StopOrderTemplateTO) object;
        stopType = (StopTypeEnum) Util.patch(stopType, that.stopType);
        trailingOffset = Util.patch(trailingOffset, that.trailingOffset);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Protocol versions below 39 are rejected on both read and write.
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        stopType = (StopTypeEnum) in.readCustomSerializable();
        // The offset uses the compact long encoding after the stop type, in the order writeSelf
        // uses.
        trailingOffset = in.readCompactLong();
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // stopType is frozen only when super.setReadOnly reports that it froze this template.
            stopType.setReadOnly();
            return true;
        }
        return false;
    }

    public void setStopType(StopTypeEnum stopType) {
        checkReadOnly();
        checkIfNull(stopType);
        this.stopType = stopType;
    }

    /**
     * No range check is made here; any non-NaN value makes isTrailingStop return true.
     */
    public void setTrailingOffset(long trailingOffset) {
        checkReadOnly();
        this.trailingOffset = trailingOffset;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("StopOrderTemplateTO{");
        sb.append("stopType=").append(stopType).append(", ");
        sb.append("trailingOffset=").append(trailingOffset).append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void visitBy(OrderTemplateVisitor visitor) {
        // Passing this selects the visitor overload for StopOrderTemplateTO.
        visitor.visit(this);
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(stopType);
        out.writeCompactLong(trailingOffset);
    }
}
