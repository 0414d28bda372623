/*
 * A concrete priced template with no extra fields, tied to PositionOrderValidationParamsTO and
 * visit(PositionOrderTemplateTO). Cloning copies all inherited state into a new instance. EMPTY is
 * frozen at class load and returned by getEmptyInstance. Unlike its sibling templates, it demands
 * protocol version 47 to be read or written.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PositionOrderValidationParamsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PositionOrderTemplateTO extends PricedOrderTemplateTO implements CustomSerializable {
    public static final PositionOrderTemplateTO EMPTY = new PositionOrderTemplateTO();

    static {
        // Makes the shared EMPTY reject changes through checkReadOnly in every inherited setter.
        EMPTY.setReadOnly();
    }

    @Override
    public String toString() {
        return "PositionOrderTemplateTO{" + super.toString() + '}';
    }

    @Override
    public void visitBy(OrderTemplateVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    protected Object cloneInternal() {
        PositionOrderTemplateTO clone = new PositionOrderTemplateTO();
        // copySelf walks up through PricedOrderTemplateTO and SizedOrderTemplateTO, so the clone
        // carries operation, price and sizing.
        copySelf(clone);
        return clone;
    }

    @Override
    public OrderValidationParamsTO constructParams() {
        return new PositionOrderValidationParamsTO();
    }

    /** Copies values from this object to the provided object. */
    protected void copySelf(PositionOrderTemplateTO target) {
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
        // Version 47 is higher than the 39 its superclasses check, so versions 39 to 46 fail here
        // even though the parent layers would accept them.
        if (protocolVersion < 47)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);

    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException
    {
        int protocolVersion = out.getProtocolVersion();
        // The same floor of 47 applies to writing, so neither direction can produce a stream the
        // other refuses.
        if (protocolVersion < 47)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);

    }
}
