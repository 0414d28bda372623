/*
 * Holds a pair of orders and carries them through cloning, diffing, patching, equality, hashing,
 * freezing and the custom stream format. Each operation delegates to OrderGroupTO for the type
 * field first, then handles ocoOrder1 before ocoOrder2. IfThenOcoOrderGroupTO embeds this class
 * and reads both orders through its getters when it builds its own order list.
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
 * ONE CANCELS OTHER - consists of two orders.
 */
public class OcoOrderGroupTO extends OrderGroupTO implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance, frozen in the static block;
     * IfThenOcoOrderGroupTO also uses it as its initial ocoOrderGroup.
     */
    public static final OcoOrderGroupTO EMPTY = new OcoOrderGroupTO();

    static {
        EMPTY.setReadOnly();
    }

    private OrderTO ocoOrder1;
    private OrderTO ocoOrder2;

    public OcoOrderGroupTO() {
        // Both fields point to the same frozen OrderTO.EMPTY until a setter replaces one, so an
        // untouched group holds two identical references.
        ocoOrder2 = ocoOrder1 = OrderTO.EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        OcoOrderGroupTO clone = new OcoOrderGroupTO();
        copySelf(clone);
        return clone;
    }

    protected void copySelf(OcoOrderGroupTO copy) {
        super.copySelf(copy);
        // The clone shares the two OrderTO references with this group instead of getting copies.
        copy.ocoOrder1 = ocoOrder1;
        copy.ocoOrder2 = ocoOrder2;
    }

    @Override
    protected void diffImpl(DiffableObject source) {
        super.diffImpl(source);
        // The cast assumes source is an OcoOrderGroupTO; any other subclass throws
        // ClassCastException.
        OcoOrderGroupTO casted_source = (OcoOrderGroupTO) source;
        // Each order is diffed separately through Util.diff, in the same order that patchImpl
        // patches them.
        ocoOrder1 = (OrderTO) Util.diff(ocoOrder1, casted_source.ocoOrder1);
        ocoOrder2 = (OrderTO) Util.diff(ocoOrder2, casted_source.ocoOrder2);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // This cast is only safe if super.equals has already rejected objects of another class.
        OcoOrderGroupTO other = (OcoOrderGroupTO) obj;
        if (ocoOrder1 != null ? !ocoOrder1.equals(other.ocoOrder1) : other.ocoOrder1 != null)
            return false;
        if (ocoOrder2 != null ? !ocoOrder2.equals(other.ocoOrder2) : other.ocoOrder2 != null)
            return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderTO getOcoOrder1() {
        return ocoOrder1;
    }

    public OrderTO getOcoOrder2() {
        return ocoOrder2;
    }

    /**
     * Returns a new two-entry list in field order, first order then second. A fresh group yields
     * OrderTO.EMPTY twice.
     */
    public ListTO getOrders() {
        ListTO result = new ListTO();
        result.add(ocoOrder1);
        result.add(ocoOrder2);
        return result;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The 31-based combination follows field order, so swapping the two orders generally
        // changes the hash, just as equals treats swapped orders as different.
        result = 31 * result + (ocoOrder1 != null ? ocoOrder1.hashCode() : 0);
        result = 31 * result + (ocoOrder2 != null ? ocoOrder2.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject transition) {
        super.patchImpl(transition);
        OcoOrderGroupTO casted_transition = (OcoOrderGroupTO) transition;
        ocoOrder1 = (OrderTO) Util.patch(ocoOrder1, casted_transition.ocoOrder1);
        ocoOrder2 = (OrderTO) Util.patch(ocoOrder2, casted_transition.ocoOrder2);
    }

    @Override
    public void readSelf(CustomInputStream _in) throws IOException {
        int version = _in.getProtocolVersion();

        // Version 64 is the minimum; 63 or below throws InvalidObjectException without reading.
        // The sequence, base fields then ocoOrder1 then ocoOrder2, must match writeSelf.
        if (version >= 64) {
            super.readSelf(_in);
            ocoOrder1 = (OrderTO) _in.readCustomSerializable();
            ocoOrder2 = (OrderTO) _in.readCustomSerializable();
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    public void setOcoOrder1(OrderTO ocoOrder1) {
        // Both guards run before the assignment, so the order is only stored after they pass.
        checkReadOnly();
        checkIfNull(ocoOrder1);
        this.ocoOrder1 = ocoOrder1;
    }

    public void setOcoOrder2(OrderTO ocoOrder2) {
        checkReadOnly();
        checkIfNull(ocoOrder2);
        this.ocoOrder2 = ocoOrder2;
    }

    @Override
    public boolean setReadOnly() {
        // Both orders are frozen only when the base call returns true; on a fresh group this
        // freezes the shared OrderTO.EMPTY.
        if (super.setReadOnly()) {
            ocoOrder1.setReadOnly();
            ocoOrder2.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "OcoOrderGroupTO{" + "ocoOrder1=" + ocoOrder1 + ", " + "ocoOrder2=" + ocoOrder2 + ", " +
                super.toString() + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream _out) throws IOException {
        int version = _out.getProtocolVersion();

        // The write order must mirror readSelf; versions below 64 throw InvalidObjectException
        // before writing.
        if (version >= 64) {
            super.writeSelf(_out);
            _out.writeCustomSerializable(ocoOrder1);
            _out.writeCustomSerializable(ocoOrder2);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
}
