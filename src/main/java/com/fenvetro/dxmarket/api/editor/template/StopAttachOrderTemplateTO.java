/*
 * Describes a stop order attached to a parent order by a stop type and a trailing flag, on top of
 * the fields it inherits. A frozen EMPTY instance serves as the default, and the protected-order
 * template uses it for its stop-loss part. Cloning, equality, hashing, delta updates and
 * serialization each call the superclass first and then handle these two fields, and setReadOnly
 * also freezes the stop type object.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.StopAttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A template for attached stop order to be submitted.
 *
 */
public class StopAttachOrderTemplateTO extends AttachOrderTemplateTO implements CustomSerializable {
    /**
     * Frozen shared default returned by getEmptyInstance and used as the initial stop-loss
     * template of ProtectedOrderTemplateTO.
     */
    public static final StopAttachOrderTemplateTO EMPTY = new StopAttachOrderTemplateTO();

    static {
        EMPTY.setReadOnly();
    }

    //begin properties
    private boolean trailing;
    /**
     * Starts at StopTypeEnum.DEFAULT instead of null; setStopType passes any replacement through
     * checkIfNull.
     */
    private StopTypeEnum stopType = StopTypeEnum.DEFAULT;
    //end properties

    @Override
    protected Object cloneInternal() {
        StopAttachOrderTemplateTO clone = new StopAttachOrderTemplateTO();
        copySelf(clone);
        return clone;
    }

    @Override
    public OrderValidationParamsTO constructParams() {
        return new StopAttachOrderValidationParamsTO();
    }

    protected void copySelf(StopAttachOrderTemplateTO clone) {
        super.copySelf(clone);
        // stopType is copied by reference, so the clone and the original share one StopTypeEnum
        // object.
        clone.stopType = stopType;
        clone.trailing = trailing;
    }

    @Override
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        StopAttachOrderTemplateTO that = (StopAttachOrderTemplateTO) object;
        stopType = (StopTypeEnum) Util.diff(stopType, that.stopType);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        StopAttachOrderTemplateTO that = (StopAttachOrderTemplateTO) o;
        if (stopType != null ? !stopType.equals(that.stopType) : that.stopType != null)
            return false;
        return trailing == that.trailing;
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public StopTypeEnum getStopType() {
        return stopType;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Worked example: with a superclass hash of 1, a null stopType and trailing set to true,
        // the result is (31 * 1 + 0) * 31 + 1 = 962.
        result = 31 * result + (stopType != null ? stopType.hashCode() : 0);
        result = 31 * result + (trailing ? 1 : 0);
        return result;
    }

    public boolean isTrailing() {
        return trailing;
    }

    @Override
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        StopAttachOrderTemplateTO that = (StopAttachOrderTemplateTO) object;
        stopType = (StopTypeEnum) Util.patch(stopType, that.stopType);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Any protocol version below 39 is rejected before the superclass fields are read.
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // stopType is read as a generic custom serializable and cast, so the stream must hold a
        // StopTypeEnum at this position; the reads follow the same order as writeSelf.
        stopType = (StopTypeEnum) in.readCustomSerializable();
        trailing = in.readBoolean();
    }

    @Override
    public boolean setReadOnly() {
        if (super.setReadOnly()) {
            // stopType can itself be frozen and is frozen along with the template, but only when
            // super.setReadOnly returned true.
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

    public void setTrailing(boolean trailing) {
        checkReadOnly();
        this.trailing = trailing;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("StopAttachOrderTemplateTO{");
        sb.append("stopType=").append(stopType).append(", ");
        sb.append("trailing=").append(trailing).append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void visitBy(OrderTemplateVisitor visitor) {
        // Passing this selects the visitor overload for StopAttachOrderTemplateTO.
        visitor.visit(this);
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        // Writes the stop type and then the trailing flag after the superclass fields, the order
        // that readSelf expects.
        out.writeCustomSerializable(stopType);
        out.writeBoolean(trailing);
    }
}
