/*
 * Represents an order group that holds its orders in a single list, layered on OrderGroupTO's own
 * state and serialization. As in the other transfer objects, clone, diff, patch, equals and
 * hashCode first defer to the superclass and then handle the orders list. A shared read-only EMPTY
 * instance serves as the blank value. getOrder gives direct access when the list holds exactly one
 * order.
 */
package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Individual order (order group of one order).
 */
public class SingleOrderGroupTO extends OrderGroupTO implements CustomSerializable {
    public static final SingleOrderGroupTO EMPTY = new SingleOrderGroupTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Starts as the shared ListTO.EMPTY, so a new group has an empty list and getOrder throws
     * until setOrders supplies one.
     */
    private ListTO orders = ListTO.EMPTY;

    protected Object cloneInternal() {
        SingleOrderGroupTO result = new SingleOrderGroupTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(SingleOrderGroupTO result) {
        super.copySelf(result);
        // The clone shares this list object rather than a copy of it.
        result.orders = orders;
    }

    protected void diffImpl(DiffableObject firstObject) {
        super.diffImpl(firstObject);
        SingleOrderGroupTO secondObject = (SingleOrderGroupTO) firstObject;
        orders = (ListTO) Util.diff(orders, secondObject.orders);
    }

    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        SingleOrderGroupTO o = (SingleOrderGroupTO) object;
        return
                (orders != null ? orders.equals(o.orders) : o.orders == null);
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderTO getOrder() {
        // Any size but one throws IllegalStateException: a list of one yields element 0 cast to
        // OrderTO, while a list of 0 or 2 orders ends here.
        if (orders.size() != 1)
            throw new IllegalStateException("Cannot call for multiple orders");
        return (OrderTO) orders.get(0);
    }

    public ListTO getOrders() {
        return orders;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (orders != null ? orders.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject firstObject) {
        super.patchImpl(firstObject);
        SingleOrderGroupTO secondObject = (SingleOrderGroupTO) firstObject;
        orders = (ListTO) Util.patch(orders, secondObject.orders);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // Read after the superclass fields, matching the order that writeSelf uses.
        orders = (ListTO) in.readCustomSerializable();
    }

    public void setOrders(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        orders = value;
    }

    public boolean setReadOnly() {
        // The orders list is locked only when the superclass call returns true, and the result of
        // that call is passed back.
        if (super.setReadOnly()) {
            orders.setReadOnly();
            return true;
        }
        return false;
    }

    public String toString() {
        return "SingleOrderGroupTO{" +
                "orders=" + orders +
                ", " + super.toString() +
                '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(orders);
    }
}
