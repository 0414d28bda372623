/*
 * Adds a quantity held as a long to the fields of an order template. The quantity takes part in
 * copying, equality, hashing, delta diff and patch, and the compact wire format, each handled
 * after the superclass.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A template for the orders with explicit `quantity` parameter.
 *
 */
public abstract class SizedOrderTemplateTO extends OrderTemplateTO implements CustomSerializable {

    //begin properties
    private long quantity;
    //end properties

    @Override
    protected Object cloneInternal() {
        return null;
    }

    /**
     * Subclasses call this from their own copySelf, so the quantity travels with the superclass
     * fields into the clone.
     */
    protected void copySelf(SizedOrderTemplateTO clone) {
        super.copySelf(clone);
        clone.quantity = quantity;
    }

    @Override
    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        SizedOrderTemplateTO that = (SizedOrderTemplateTO) object;
        // The quantity is diffed and patched as a plain long through the long overloads of Util,
        // so no cast is needed.
        quantity = Util.diff(quantity, that.quantity);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o))
            return false;
        SizedOrderTemplateTO that = (SizedOrderTemplateTO) o;
        return quantity == that.quantity;
    }

    public long getQuantity() {
        return quantity;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits, so a quantity of 4294967301 (2^32 + 5) hashes like
        // 5; equals still compares the full long.
        result = 31 * result + (int) quantity;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        SizedOrderTemplateTO that = (SizedOrderTemplateTO) object;
        quantity = Util.patch(quantity, that.quantity);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        // Same protocol floor as the sibling templates: any version below 39 throws before
        // anything is read.
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // The quantity uses the compact long encoding and comes after all superclass fields, in
        // the same position where writeSelf puts it.
        quantity = in.readCompactLong();
    }

    public void setQuantity(long quantity) {
        checkReadOnly();
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("SizedOrderTemplateTO{");
        sb.append("quantity=").append(quantity).append(", ");
        sb.append(super.toString());
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCompactLong(quantity);
    }
}
