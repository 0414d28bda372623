/*
 * Carries one order together with a first-position flag as an event object that can be copied,
 * compared, diffed, patched, frozen, and written to or read from the custom stream. Copies, diffs,
 * patches and serialization all hand the inherited state to EventTO first and then handle this
 * class's own fields. The read and write paths must stay in lockstep: both reject protocol
 * versions below 26 and put the flag on the wire only from version 184.
 */
package com.fenvetro.dxmarket.api.events.order;

import com.fenvetro.dxmarket.api.events.EventTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEventTO extends EventTO implements CustomSerializable {
    /**
     * Shared read-only placeholder returned by getEmptyInstance; it is frozen in the static block
     * right after construction, so its order field is already set when setReadOnly passes the
     * freeze on.
     */
    private static final OrderEventTO EMPTY = new OrderEventTO();
    static {
        EMPTY.setReadOnly();

    }

    /**
     * Starts as the shared OrderTO.EMPTY rather than null.
     */
    private OrderTO order = OrderTO.EMPTY;
    private boolean isFirstPosition;

    protected Object cloneInternal() {
        OrderEventTO copy = new OrderEventTO();
        copySelf(copy);
        return copy;
    }

    protected void copySelf(OrderEventTO orderEventTO) {
        super.copySelf(orderEventTO);
        // Copies the reference, so the copy and the source share one OrderTO instance.
        orderEventTO.order = order;
        orderEventTO.isFirstPosition = isFirstPosition;
    }

    protected void diffImpl(DiffableObject object) {
        super.diffImpl(object);
        OrderEventTO other = (OrderEventTO)object;
        this.order = (OrderTO)Util.diff(this.order, other.order);
    }

    public boolean equals(Object o) {
        if(!super.equals(o)) {
            return false;
        } else {
            // Reached only when the inherited equality passes; the flag is checked before the
            // order, and two null orders count as equal.
            OrderEventTO other = (OrderEventTO)o;
            if(this.isFirstPosition != other.isFirstPosition) {
                return false;
            } else {
                OrderTO thisOrder = this.order;
                OrderTO otherOrder = other.order;
                return thisOrder != null?thisOrder.equals(otherOrder):otherOrder == null;
            }
        }
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public OrderTO getOrder() {
        return this.order;
    }

    public int hashCode() {
        byte prime = 31;
        // With a parent hash of 2, the flag true and an order hash of 5, this gives 2*31+1 = 63,
        // then 63*31 = 1953, then 1953+5 = 1958.
        int result = super.hashCode() * prime + (this.isFirstPosition?1:0);
        result = result * prime;
        result += this.order != null?this.order.hashCode():0;
        return result;
    }

    public boolean isFirstPosition() {
        return this.isFirstPosition;
    }

    protected void patchImpl(DiffableObject object) {
        super.patchImpl(object);
        OrderEventTO other = (OrderEventTO)object;
        this.order = (OrderTO)Util.patch(this.order, other.order);
    }

    public void readSelf(CustomInputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        // Versions below 26 are refused before anything is consumed from the stream.
        if(protocolVersion < 26) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.readSelf(stream);
            // Streams older than 184 carry no flag, so isFirstPosition keeps its prior value,
            // false on a fresh instance; at version 100 only the parent fields and then the order
            // are read.
            if(protocolVersion >= 184) {
                this.isFirstPosition = stream.readBoolean();
            }

            // Read last because writeSelf writes the order after the flag.
            this.order = (OrderTO)stream.readCustomSerializable();
        }
    }

    public void setFirstPosition(boolean isFirstPosition) {
        this.checkReadOnly();
        this.isFirstPosition = isFirstPosition;
    }

    public void setOrder(OrderTO order) {
        this.checkReadOnly();
        this.checkIfNull(order);
        this.order = order;
    }

    public boolean setReadOnly() {
        // When the parent reports false the nested order is left alone; otherwise the freeze is
        // passed on to it.
        if(!super.setReadOnly()) {
            return false;
        } else {
            this.order.setReadOnly();
            return true;
        }
    }

    public String toString() {
        // String.valueOf prints a null order as the text null instead of throwing.
        return (new StringBuffer()).append("OrderEventTO{").append("isFirstPosition=").append(this.isFirstPosition).append(", ").append("order=").append(String.valueOf(this.order)).append(", ")
                .append(super.toString()).append("}").toString();
    }

    public void writeSelf(CustomOutputStream stream) throws IOException {
        int protocolVersion = stream.getProtocolVersion();
        if(protocolVersion < 26) {
            throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
        } else {
            super.writeSelf(stream);
            // Must match the version test in readSelf exactly, or the reader would misalign every
            // field that follows.
            if(protocolVersion >= 184) {
                stream.writeBoolean(this.isFirstPosition);
            }

            stream.writeCustomSerializable(this.order);
        }
    }
}
