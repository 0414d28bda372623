/*
 * Holds one order together with an OcoOrderGroupTO and carries both through cloning, diffing,
 * patching, equality, hashing, freezing and the custom stream format. Each of these operations
 * first delegates to OrderGroupTO for the shared type field. It then handles the two fields here
 * in a fixed order, ifOrder before ocoOrderGroup. Fields start at shared EMPTY instances, and
 * setReadOnly pushes the frozen state down into both children. getOrders flattens the nested group
 * into a single list of three orders.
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
 * IF - THEN - OCO order group - consists of an if order and an OCO order group.
 */
public class IfThenOcoOrderGroupTO extends OrderGroupTO implements CustomSerializable {
    /**
     * Shared default returned by getEmptyInstance; the static block below freezes it before any
     * other code can use the class.
     */
    public static final IfThenOcoOrderGroupTO EMPTY = new IfThenOcoOrderGroupTO();

    static {
        EMPTY.setReadOnly();
    }

    private OrderTO ifOrder;
    private OcoOrderGroupTO ocoOrderGroup;

    /**
     * Fields start at the frozen EMPTY instances rather than null, which lets setReadOnly and
     * getOrders dereference them without null checks.
     */
    public IfThenOcoOrderGroupTO() {
        ifOrder = OrderTO.EMPTY;
        ocoOrderGroup = OcoOrderGroupTO.EMPTY;
    }

    @Override
    protected Object cloneInternal() {
        IfThenOcoOrderGroupTO clone = new IfThenOcoOrderGroupTO();
        // copySelf assigns the same ifOrder and ocoOrderGroup references to the clone, so the
        // clone shares those child objects with this group.
        copySelf(clone);
        return clone;
    }

    protected void copySelf(IfThenOcoOrderGroupTO copy) {
        super.copySelf(copy);
        copy.ifOrder = ifOrder;
        copy.ocoOrderGroup = ocoOrderGroup;
    }

    @Override
    protected void diffImpl(DiffableObject source) {
        super.diffImpl(source);
        // The cast assumes source is this same class; passing a different OrderGroupTO subclass
        // throws ClassCastException.
        IfThenOcoOrderGroupTO casted_source = (IfThenOcoOrderGroupTO) source;
        // Each field is replaced by the result of Util.diff against the matching field of source,
        // in the same order that patchImpl uses.
        ifOrder = (OrderTO) Util.diff(ifOrder, casted_source.ifOrder);
        ocoOrderGroup = (OcoOrderGroupTO) Util.diff(ocoOrderGroup, casted_source.ocoOrderGroup);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // This cast is only safe if super.equals has already returned false for objects of another
        // class.
        IfThenOcoOrderGroupTO other = (IfThenOcoOrderGroupTO) obj;
        if (ifOrder != null ? !ifOrder.equals(other.ifOrder) : other.ifOrder != null)
            return false;
        if (ocoOrderGroup != null ? !ocoOrderGroup.equals(other.ocoOrderGroup) : other.ocoOrderGroup != null)
            return false;
        return true;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderTO getIfOrder() {
        return ifOrder;
    }

    public OcoOrderGroupTO getOcoOrderGroup() {
        return ocoOrderGroup;
    }

    /**
     * Builds a new three-entry list each call: the if order, then the OCO group's first and second
     * orders. For a freshly constructed group all three entries are OrderTO.EMPTY. Changing the
     * returned list does not change this group.
     */
    public ListTO getOrders() {
        ListTO result = new ListTO();
        result.add(ifOrder);
        result.add(ocoOrderGroup.getOcoOrder1());
        result.add(ocoOrderGroup.getOcoOrder2());
        return result;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the same two fields that equals compares, seeded with the base hash, so equal
        // groups produce equal hashes.
        result = 31 * result + (ifOrder != null ? ifOrder.hashCode() : 0);
        result = 31 * result + (ocoOrderGroup != null ? ocoOrderGroup.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject transition) {
        super.patchImpl(transition);
        IfThenOcoOrderGroupTO casted_transition = (IfThenOcoOrderGroupTO) transition;
        ifOrder = (OrderTO) Util.patch(ifOrder, casted_transition.ifOrder);
        ocoOrderGroup = (OcoOrderGroupTO) Util.patch(ocoOrderGroup, casted_transition.ocoOrderGroup);
    }

    @Override
    public void readSelf(CustomInputStream _in) throws IOException {
        int version = _in.getProtocolVersion();

        // Version 64 is the lowest supported; at 63 or below nothing is read and
        // InvalidObjectException is thrown. The read order, base fields then ifOrder then
        // ocoOrderGroup, must match writeSelf exactly.
        if (version >= 64) {
            super.readSelf(_in);
            ifOrder = (OrderTO) _in.readCustomSerializable();
            ocoOrderGroup = (OcoOrderGroupTO) _in.readCustomSerializable();
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    public void setIfOrder(OrderTO ifOrder) {
        // Both guards run before the assignment, so the field is replaced only after they pass.
        checkReadOnly();
        checkIfNull(ifOrder);
        this.ifOrder = ifOrder;
    }

    public void setOcoOrderGroup(OcoOrderGroupTO ocoOrderGroup) {
        checkReadOnly();
        checkIfNull(ocoOrderGroup);
        this.ocoOrderGroup = ocoOrderGroup;
    }

    @Override
    public boolean setReadOnly() {
        // The children are frozen only when the base call returns true, and that same boolean is
        // returned to the caller.
        if (super.setReadOnly()) {
            ifOrder.setReadOnly();
            ocoOrderGroup.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "IfThenOcoOrderGroupTO{" + "ifOrder=" + ifOrder + ", " + "ocoOrderGroup=" + ocoOrderGroup + ", " +
                super.toString() + "}";
    }

    @Override
    public void writeSelf(CustomOutputStream _out) throws IOException {
        int version = _out.getProtocolVersion();

        // The write order must match readSelf field for field; with version 63 or below nothing is
        // written and InvalidObjectException is thrown.
        if (version >= 64) {
            super.writeSelf(_out);
            _out.writeCustomSerializable(ifOrder);
            _out.writeCustomSerializable(ocoOrderGroup);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
}
