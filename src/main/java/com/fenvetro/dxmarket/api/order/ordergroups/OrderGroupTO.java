/*
 * Abstract base for every order group. It stores the group's type and provides the first step of
 * each clone, diff, patch, equality, hash, freeze and stream operation, which each subclass
 * extends with its own fields. visitBy routes a group to a visitor callback using the stored type,
 * not the runtime class. Because of this, the type value and the concrete subclass must agree.
 */
package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Order group - carries information about order type and associated orders.
 */
public abstract class OrderGroupTO extends DiffableObject implements CustomSerializable {
    /**
     * Order group type.
     */
    private OrderGroupTypeEnum type;

    public OrderGroupTO() {
        // Defaults to UNKNOWN rather than null, so setReadOnly and visitBy can dereference type
        // without a null check.
        type = OrderGroupTypeEnum.UNKNOWN;
    }

    @Override
    protected Object cloneInternal() {
        // Each concrete subclass shown overrides this to build an instance of its own class and
        // call copySelf.
        return null;
    }

    protected void copySelf(OrderGroupTO copy) {
        super.copySelf(copy);
        copy.type = type;
    }

    @Override
    protected void diffImpl(DiffableObject source) {
        super.diffImpl(source);
        OrderGroupTO casted_source = (OrderGroupTO) source;
        // The cast assumes source is an OrderGroupTO; the type is diffed through Util.diff before
        // any subclass fields.
        type = (OrderGroupTypeEnum) Util.diff(type, casted_source.type);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // This cast is only safe if super.equals has already rejected objects of another class.
        OrderGroupTO other = (OrderGroupTO) obj;
        if (type != null ? !type.equals(other.type) : other.type != null)
            return false;
        return true;
    }

    /**
     * Returns list of orders in group.
     *
     * @return list of orders in group.
     */
    public abstract ListTO getOrders();

    /**
     * Returns order group type.
     *
     * @return order group type.
     */
    public OrderGroupTypeEnum getType() {
        return type;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the base hash with type, matching the fields that equals compares.
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject transition) {
        super.patchImpl(transition);
        OrderGroupTO casted_transition = (OrderGroupTO) transition;
        type = (OrderGroupTypeEnum) Util.patch(type, casted_transition.type);
    }

    @Override
    public void readSelf(CustomInputStream _in) throws IOException {
        int version = _in.getProtocolVersion();

        // Reads the type after the DiffableObject fields, and subclasses read their own fields
        // after it. The wire layout is therefore base, type, then subclass fields, all requiring
        // version 64 or higher.
        if (version >= 64) {
            super.readSelf(_in);
            type = (OrderGroupTypeEnum) _in.readCustomSerializable();
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }

    @Override
    public boolean setReadOnly() {
        // The type is frozen only when the base call returns true; subclasses check this same
        // result before freezing their own fields.
        if (super.setReadOnly()) {
            type.setReadOnly();
            return true;
        }
        return false;
    }

    /**
     * Sets order group type
     *
     * @param type order group type
     */
    public void setType(OrderGroupTypeEnum type) {
        // Both guards run before the assignment, so type is only stored after they pass.
        checkReadOnly();
        checkIfNull(type);
        this.type = type;
    }

    @Override
    public String toString() {
        return "OrderGroupTO{" + "type=" + type + ", " + super.toString() + "}";
    }

    /**
     * Passes this group to the visitor method matching its type.
     *
     * @param visitor the visitor
     */
    public void visitBy(OrderGroupVisitor visitor) {
        // The cast follows the type field, so a group whose type names a different subclass throws
        // ClassCastException. UNKNOWN, or any type not listed here, calls no visitor method.
        if(type.equals(OrderGroupTypeEnum.SINGLE))
            visitor.onSingleGroup((SingleOrderGroupTO) this);
        else if(type.equals(OrderGroupTypeEnum.IF_THEN))
            visitor.onIfThenGroup((IfThenOrderGroupTO) this);
        else if(type.equals(OrderGroupTypeEnum.OCO))
            visitor.onOcoGroup((OcoOrderGroupTO) this);
        else if(type.equals(OrderGroupTypeEnum.IF_THEN_OCO))
            visitor.onIfThenOcoGroup((IfThenOcoOrderGroupTO) this);
    }

    @Override
    public void writeSelf(CustomOutputStream _out) throws IOException {
        int version = _out.getProtocolVersion();

        // Writes the type right after the base fields so readSelf finds it in the same place;
        // versions below 64 throw InvalidObjectException.
        if (version >= 64) {
            super.writeSelf(_out);
            _out.writeCustomSerializable(type);
            return;
        }
        throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
}
