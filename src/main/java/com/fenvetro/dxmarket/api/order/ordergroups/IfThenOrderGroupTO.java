/*
 * Holds one order plus a ListTO of further orders and carries both through cloning, diffing,
 * patching, equality, hashing, freezing and the custom stream format. Every operation delegates to
 * OrderGroupTO for the type field first, then handles ifOrder before thenOrders. getOrders joins
 * the two into one flat list. getThenOrder is a shortcut that works only when the list holds
 * exactly one entry.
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
 * IF - THEN order group - consists of one if order and a list of then orders.
 */
public class IfThenOrderGroupTO extends OrderGroupTO implements CustomSerializable {

    /**
     * Shared default returned by getEmptyInstance and frozen by the static block below.
     */
    public static final IfThenOrderGroupTO EMPTY = new IfThenOrderGroupTO();

    static {
        EMPTY.setReadOnly();
    }

    private OrderTO ifOrder;
    private ListTO thenOrders;

    /**
     * Both fields start at shared EMPTY instances rather than null, so setReadOnly, getOrders and
     * getThenOrder can dereference them directly.
     */
    public IfThenOrderGroupTO() {
        ifOrder = OrderTO.EMPTY;
        thenOrders = ListTO.EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        IfThenOrderGroupTO clone = new IfThenOrderGroupTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(IfThenOrderGroupTO copy) {
        super.copySelf(copy);
        copy.ifOrder = ifOrder;
        // The clone receives the same list object, not a copy, so both groups share one thenOrders
        // list.
        copy.thenOrders = thenOrders;
    }

    @Override
    protected void diffImpl(DiffableObject source) {
        super.diffImpl(source);
        // The cast assumes source is an IfThenOrderGroupTO; any other subclass throws
        // ClassCastException.
        IfThenOrderGroupTO casted_source = (IfThenOrderGroupTO) source;
        ifOrder = (OrderTO) Util.diff(ifOrder, casted_source.ifOrder);
        // The list is diffed as one value through Util.diff, in the same field order that
        // patchImpl uses.
        thenOrders = (ListTO) Util.diff(thenOrders, casted_source.thenOrders);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // This cast is only safe if super.equals has already rejected objects of another class.
        IfThenOrderGroupTO other = (IfThenOrderGroupTO) obj;
        if (ifOrder != null ? !ifOrder.equals(other.ifOrder) : other.ifOrder != null)
            return false;
        if (thenOrders != null ? !thenOrders.equals(other.thenOrders) : other.thenOrders != null)
            return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderTO getIfOrder() {
        return ifOrder;
    }

    /**
     * Returns a new list of the if order followed by every then order, so its size is one plus the
     * list size. For example, with three then orders the result has four entries.
     */
    public ListTO getOrders() {
        ListTO result = new ListTO();
        result.add(ifOrder);
        result.addAll(thenOrders);
        return result;
    }

    /**
     * Throws IllegalStateException whenever the list does not hold exactly one entry, including
     * when it is empty. The single element is cast to OrderTO, so a list holding any other type
     * fails here.
     */
    public OrderTO getThenOrder() {
        if (thenOrders.size() != 1)
            throw new IllegalStateException("Can not call for multiple then orders");
        return (OrderTO) thenOrders.get(0);
    }

    public ListTO getThenOrders() {
        return thenOrders;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same two fields as equals, seeded with the base hash.
        result = 31 * result + (ifOrder != null ? ifOrder.hashCode() : 0);
        result = 31 * result + (thenOrders != null ? thenOrders.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject transition) {
        super.patchImpl(transition);
        IfThenOrderGroupTO casted_transition = (IfThenOrderGroupTO) transition;
        ifOrder = (OrderTO) Util.patch(ifOrder, casted_transition.ifOrder);
        thenOrders = (ListTO) Util.patch(thenOrders, casted_transition.thenOrders);
    }

    @Override
    public void readSelf(CustomInputStream _in) throws IOException {
        int version = _in.getProtocolVersion();

        // Requires protocol version 64 or higher; older versions throw InvalidObjectException
        // without reading. The order, base fields then ifOrder then thenOrders, must match
        // writeSelf.
        if (version >= 64) {
            super.readSelf(_in);
            ifOrder = (OrderTO) _in.readCustomSerializable();
            thenOrders = (ListTO) _in.readCustomSerializable();
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    public void setIfOrder(OrderTO ifOrder) {
        checkReadOnly();
        checkIfNull(ifOrder);
        this.ifOrder = ifOrder;
    }

    @Override
    public boolean setReadOnly() {
        // The list and the if order are frozen only when the base call returns true, and that
        // result is returned unchanged.
        if (super.setReadOnly()) {
            ifOrder.setReadOnly();
            thenOrders.setReadOnly();
            return true;
        }
        return false;
    }

    public void setThenOrders(ListTO thenOrders) {
        // Both guards run before the assignment, so the list is only replaced after they pass.
        checkReadOnly();
        checkIfNull(thenOrders);
        this.thenOrders = thenOrders;
    }

    @Override
    public String toString() {
        return "IfThenOrderGroupTO{" + "ifOrder=" + ifOrder + ", " + "thenOrders=" + thenOrders + ", " +
                super.toString() + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream _out) throws IOException {
        int version = _out.getProtocolVersion();

        // The write order must match readSelf exactly; versions below 64 throw
        // InvalidObjectException before anything is written.
        if (version >= 64) {
            super.writeSelf(_out);
            _out.writeCustomSerializable(ifOrder);
            _out.writeCustomSerializable(thenOrders);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
}
