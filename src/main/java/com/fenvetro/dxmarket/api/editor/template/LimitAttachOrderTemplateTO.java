/*
 * A concrete attach template that adds no fields of its own. It supplies
 * LimitAttachOrderValidationParamsTO as its validation parameters, dispatches to the matching
 * visitor overload, and clones by copying all inherited state into a fresh instance. EMPTY is a
 * shared instance, frozen at class load, which getEmptyInstance hands out.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.LimitAttachOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LimitAttachOrderTemplateTO extends AttachOrderTemplateTO implements CustomSerializable {
    public static final LimitAttachOrderTemplateTO EMPTY = new LimitAttachOrderTemplateTO();

    static {
        // Frozen in the static initializer, so any setter called on the shared EMPTY fails
        // checkReadOnly instead of changing it for every holder.
        EMPTY.setReadOnly();
    }

    @Override
    public String toString() {
        return "LimitAttachOrderTemplateTO{" + super.toString() + '}';
    }

    @Override
    public void visitBy(OrderTemplateVisitor visitor) {
        // The static type of this selects visit(LimitAttachOrderTemplateTO), not another overload.
        visitor.visit(this);
    }

    @Override
    protected Object cloneInternal() {
        LimitAttachOrderTemplateTO clone = new LimitAttachOrderTemplateTO();
        // copySelf chains up through AttachOrderTemplateTO, so priceOffset, operation and price
        // all reach the clone.
        copySelf(clone);
        return clone;
    }

    @Override
    public OrderValidationParamsTO constructParams() {
        return new LimitAttachOrderValidationParamsTO();
    }

    /** Copies values from this object to the provided object. */
    protected void copySelf(LimitAttachOrderTemplateTO target) {
        super.copySelf(target);
    }

    @Override
    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException
    {
        int protocolVersion = in.getProtocolVersion();
        // Uses the same minimum version, 39, as its superclasses; after the inherited fields
        // nothing more is read.
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);

    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException
    {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);

    }
}
