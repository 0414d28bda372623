/*
 * Adds an order operation and a price to the sized template and keeps both consistent across copy,
 * diff, patch, equality, hashing and serialization. The operation starts as OrderOperationEnum.BUY
 * and the price as 0. Both setters refuse changes once the instance is read-only. Freezing
 * cascades, so the operation object is frozen along with this one. On the wire, the operation is
 * written as a custom serializable and the price as a compact long, after the superclass fields.
 */
package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class PricedOrderTemplateTO extends SizedOrderTemplateTO implements CustomSerializable {
    private OrderOperationEnum operation = OrderOperationEnum.BUY;
    private long price;

    public OrderOperationEnum getOperation() {
        return operation;
    }

    public long getPrice() {
        return price;
    }

    public void setOperation(OrderOperationEnum value) {
        checkReadOnly();
        checkIfNull(value);
        operation = value;
    }

    public void setPrice(long price) {
        checkReadOnly();
        this.price = price;
    }

    @Override
    public boolean setReadOnly() {
        // The operation is frozen only when super.setReadOnly returns true; when it returns false,
        // the operation is left as it is and false is returned.
        if (super.setReadOnly()) {
            operation.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "PricedOrderTemplateTO{" +
                "operation=" + operation +
                ", " + "price=" + price +
                ", " + super.toString() +
                '}';
    }

    @Override
    protected Object cloneInternal() {
        return null;
    }

    /** Copies values from this object to the provided object. */
    protected void copySelf(PricedOrderTemplateTO target) {
        super.copySelf(target);
        // The operation reference is shared, not duplicated, so the source and the target point to
        // the same operation object.
        target.operation = operation;
        target.price = price;
    }

    @Override
    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        PricedOrderTemplateTO baseOrder = (PricedOrderTemplateTO) base;
        // The cast is needed because Util.diff on objects does not return OrderOperationEnum. The
        // operation is diffed before the price, and patchImpl keeps that order.
        operation = (OrderOperationEnum) Util.diff(operation, baseOrder.operation);
        price = Util.diff(price, baseOrder.price);
    }

    /**
     * Checks equality of corresponding fields of the following classes in the hierarchy:
     *  {@link PricedOrderTemplateTO}
     */
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        PricedOrderTemplateTO other = (PricedOrderTemplateTO) obj;
        // This comparison is null-safe: two null operations count as equal, while a null and a
        // non-null operation do not.
        if (operation != null ? !operation.equals(other.operation) : other.operation != null) {
            return false;
        }
        return price == other.price;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (operation != null ? operation.hashCode() : 0);
        // Only the low 32 bits of price count toward the hash, so prices differing by a multiple
        // of 2^32 collide; equality still tells them apart.
        result = 31 * result + (int) price;
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        PricedOrderTemplateTO baseOrder = (PricedOrderTemplateTO) base;
        operation = (OrderOperationEnum) Util.patch(operation, baseOrder.operation);
        price = Util.patch(price, baseOrder.price);
    }

    @Override
    public void readSelf(CustomInputStream in) throws IOException
    {
        int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readSelf(in);
        // Reads the operation and then the price, the same order writeSelf uses; swapping either
        // side would misread every field that follows.
        operation = (OrderOperationEnum) in.readCustomSerializable();
        price = in.readCompactLong();
    }

    @Override
    public void writeSelf(CustomOutputStream out) throws IOException
    {
        int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeSelf(out);
        out.writeCustomSerializable(operation);
        out.writeCompactLong(price);
    }
}
