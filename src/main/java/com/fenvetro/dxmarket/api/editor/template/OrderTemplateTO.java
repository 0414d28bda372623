/*
 * The root of the order template hierarchy. Each concrete subtype must supply visitBy, for double
 * dispatch through OrderTemplateVisitor, and constructParams, for its validation parameters.
 * Reading and writing refuse protocol versions below 39 and otherwise defer to DiffableObject, so
 * each subclass layer adds its fields after this one.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class OrderTemplateTO extends DiffableObject implements CustomSerializable {
    public abstract void visitBy(OrderTemplateVisitor visitor);

    public abstract OrderValidationParamsTO constructParams();

    @Override
    protected Object cloneInternal() {
        // Abstract layers return null; concrete templates such as LimitOrderTemplateTO override
        // this with a new instance filled by copySelf.
        return null;
    }

    /** Copies values from this object to the provided object. */
    protected void copySelf(OrderTemplateTO target) {
        super.copySelf(target);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException
    {
        int protocolVersion = in.getProtocolVersion();
        // This check repeats at every layer, so the lowest version any layer demands sets the
        // floor for the whole object.
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
    }

    @Override
    public String toString() {
        return "OrderTemplateTO{" + super.toString() + '}';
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
