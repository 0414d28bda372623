/*
 * Holds validation settings for a stop order attached to another order: the default stop type,
 * whether that type may be edited, whether trailing is on by default, and whether that flag may be
 * edited. Setters run the read-only check, freezing passes down into the stop type object, copies
 * share that object, and diff and patch work only on the stop type. Equals, hashCode, toString and
 * the stream format cover all four fields after the superclass has handled its own.
 */
package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class StopAttachOrderValidationParamsTO extends AttachOrderValidationParamsTO implements CustomSerializable {

    /**
     * Shared instance returned by getEmptyInstance; it is also the default stop-loss params in
     * ProtectedOrderValidationParamsTO.
     */
    public static final StopAttachOrderValidationParamsTO EMPTY;
    static {
        EMPTY = new StopAttachOrderValidationParamsTO();
        EMPTY.setReadOnly();
    }

    /**
     * Never null when set through the setter; readSelf assigns it without that check.
     */
    private StopTypeEnum defaultStopType = StopTypeEnum.DEFAULT; // != null
    private boolean stopTypeEditable; // = false
    /**
     * The two trailing flags are independent here, both of each other and of the stop type fields.
     */
    private boolean trailingByDefault; // = false
    private boolean trailingFlagEditable; // = false

    public StopTypeEnum getDefaultStopType() {
        return defaultStopType;
    }

    /**
     * The read-only check comes first and the null check second, both before the assignment, so a
     * rejected call keeps the old stop type.
     */
    public void setDefaultStopType(StopTypeEnum defaultStopType) {
        checkReadOnly();
        checkIfNull(defaultStopType);
        this.defaultStopType = defaultStopType;
    }

    public boolean isStopTypeEditable() {
        return stopTypeEditable;
    }

    public void setStopTypeEditable(boolean stopTypeEditable) {
        checkReadOnly();
        this.stopTypeEditable = stopTypeEditable;
    }

    public boolean isTrailingByDefault() {
        return trailingByDefault;
    }

    public void setTrailingByDefault(boolean trailingEnabledByDefault) {
        checkReadOnly();
        this.trailingByDefault = trailingEnabledByDefault;
    }

    public boolean isTrailingFlagEditable() {
        return trailingFlagEditable;
    }

    public void setTrailingFlagEditable(boolean trailingFlagEditable) {
        checkReadOnly();
        this.trailingFlagEditable = trailingFlagEditable;
    }

    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // This freezes the stop type object itself; since the default is the shared
            // StopTypeEnum.DEFAULT, freezing EMPTY, or any instance still on the default, also
            // calls setReadOnly on that shared object.
            defaultStopType.setReadOnly();
            return true;
        }
        return false;
    }

    protected Object cloneInternal() {
        StopAttachOrderValidationParamsTO clone = new StopAttachOrderValidationParamsTO();
        copySelf(clone);
        return clone;
    }

    /**
     * The stop type is copied by reference, and the boolean flags by value.
     */
    protected void copySelf(StopAttachOrderValidationParamsTO clone) {
        super.copySelf(clone);
        clone.trailingFlagEditable = trailingFlagEditable;
        clone.trailingByDefault = trailingByDefault;
        clone.stopTypeEditable = stopTypeEditable;
        clone.defaultStopType = defaultStopType;
    }

    /**
     * Only the stop type goes through Util.diff; the three boolean flags are not changed by this
     * step.
     */
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        StopAttachOrderValidationParamsTO that = (StopAttachOrderValidationParamsTO) o;
        defaultStopType = (StopTypeEnum) Util.diff(defaultStopType, that.defaultStopType);
    }

    /**
     * Mirrors diffImpl, running Util.patch on the stop type alone after the superclass patch.
     */
    protected void patchImpl(DiffableObject diff) {
        super.patchImpl(diff);
        StopAttachOrderValidationParamsTO that = (StopAttachOrderValidationParamsTO) diff;
        defaultStopType = (StopTypeEnum) Util.patch(defaultStopType, that.defaultStopType);
    }

    /**
     * After super.equals, compares the stop type by equals and the three flags by value.
     */
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        StopAttachOrderValidationParamsTO that = (StopAttachOrderValidationParamsTO) o;

        if (defaultStopType != null ? !defaultStopType.equals(that.defaultStopType) : that.defaultStopType != null)
            return false;
        if (stopTypeEditable != that.stopTypeEditable) return false;
        if (trailingByDefault != that.trailingByDefault) return false;
        if (trailingFlagEditable != that.trailingFlagEditable) return false;

        return true;
    }

    /**
     * Folds the stop type hash and the three flags, in equals order, with multiplier 31, starting
     * from the superclass hash.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (defaultStopType != null ? defaultStopType.hashCode() : 0);
        result = 31 * result + (stopTypeEditable ? 1 : 0);
        result = 31 * result + (trailingByDefault ? 1 : 0);
        result = 31 * result + (trailingFlagEditable ? 1 : 0);
        return result;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public String toString() {
        return "StopAttachOrderValidationParamsTO{" +
                "defaultStopType=" + defaultStopType + ", " +
                "stopTypeEditable=" + stopTypeEditable + ", " +
                "trailingByDefault=" + trailingByDefault + ", " +
                "trailingFlagEditable=" + trailingFlagEditable + ", " +
                super.toString() +
                "}";
    }

    /**
     * Versions below 39 throw before any field is written; otherwise the order is the superclass
     * fields, the stop type, then stopTypeEditable, trailingByDefault and trailingFlagEditable.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(defaultStopType);
        out.writeBoolean(stopTypeEditable);
        out.writeBoolean(trailingByDefault);
        out.writeBoolean(trailingFlagEditable);
    }

    /**
     * Must read in writeSelf's order; fields are set directly, so the setters' read-only and null
     * checks do not apply.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        defaultStopType = (StopTypeEnum) in.readCustomSerializable();
        stopTypeEditable = in.readBoolean();
        trailingByDefault = in.readBoolean();
        trailingFlagEditable = in.readBoolean();
    }
}
