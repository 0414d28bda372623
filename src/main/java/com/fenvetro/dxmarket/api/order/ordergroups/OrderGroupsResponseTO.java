/*
 * Holds the reply to an order groups request: the list of accounts, the list of order groups, an
 * error kept both as a plain message string and as an ErrorTO, and the request that produced the
 * reply. Every setter except setRequest checks read-only state and null before storing, and
 * setReadOnly cascades the lock into the nested lists, the error and the request. Clone, diff,
 * patch, equals and hashCode all walk the same five fields after the superclass. The wire layout
 * depends on protocol version: versions 64 to 69 omit errorTO, 70 and above include it, and
 * anything under 64 is refused.
 */
package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderGroupsResponseTO extends UpdateResponse implements CustomSerializable {
    public static final OrderGroupsResponseTO EMPTY = new OrderGroupsResponseTO();

    static {
        EMPTY.setReadOnly();
    }

    /**
     * Fields start at the shared EMPTY constants rather than null, so a fresh response already
     * holds non-null values to write and compare.
     */
    private ListTO accounts = ListTO.EMPTY;
    /**
     * Kept in step with errorTO by setError, and it is the only error data written for protocol
     * versions below 70.
     */
    private String error = "";
    private ErrorTO errorTO = ErrorTO.EMPTY;

    private ListTO orderGroups = ListTO.EMPTY;

    private OrderGroupsRequestTO request = OrderGroupsRequestTO.EMPTY;

    public ChangeRequest changeRequest() {
        checkReadOnly();
        // Replaces the stored request with whatever request.change() returns, after checkReadOnly,
        // and hands that same object back so the caller edits the one this response holds.
        request = (OrderGroupsRequestTO) request.change();
        return request;
    }

    protected Object cloneInternal() {
        OrderGroupsResponseTO result = new OrderGroupsResponseTO();
        copySelf(result);
        return result;
    }

    protected void copySelf(OrderGroupsResponseTO result) {
        super.copySelf(result);
        // Copies references only, so the clone shares the same list, error and request objects as
        // this response.
        result.accounts = accounts;
        result.orderGroups = orderGroups;
        result.error = error;
        result.errorTO = errorTO;
        result.request = request;
    }

    protected void diffImpl(DiffableObject firstObject) {
        super.diffImpl(firstObject);
        OrderGroupsResponseTO secondObject = (OrderGroupsResponseTO) firstObject;
        accounts = (ListTO) Util.diff(accounts, secondObject.accounts);
        error = (String) Util.diff(error, secondObject.error);
        errorTO = (ErrorTO) Util.diff(errorTO, secondObject.errorTO);
        orderGroups = (ListTO) Util.diff(orderGroups, secondObject.orderGroups);
        request = (OrderGroupsRequestTO) Util.diff(request, secondObject.request);
    }

    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        OrderGroupsResponseTO o = (OrderGroupsResponseTO) object;
        return
                (accounts != null ? accounts.equals(o.accounts) : o.accounts == null) &&
                        (error != null ? error.equals(o.error) : o.error == null) &&
                        (errorTO != null ? errorTO.equals(o.errorTO) : o.errorTO == null) &&
                        (orderGroups != null ? orderGroups.equals(o.orderGroups) : o.orderGroups == null) &&
                        (request != null ? request.equals(o.request) : o.request == null);
    }

    public ListTO getAccounts() {
        return accounts;
    }

    public ChangeRequest getChangeRequest() {
        return request;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public ErrorTO getError() {
        return errorTO;
    }

    public ListTO getOrderGroups() {
        return orderGroups;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (orderGroups != null ? orderGroups.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    protected void patchImpl(DiffableObject firstObject) {
        super.patchImpl(firstObject);
        OrderGroupsResponseTO secondObject = (OrderGroupsResponseTO) firstObject;
        accounts = (ListTO) Util.patch(accounts, secondObject.accounts);
        error = (String) Util.patch(error, secondObject.error);
        errorTO = (ErrorTO) Util.patch(errorTO, secondObject.errorTO);
        orderGroups = (ListTO) Util.patch(orderGroups, secondObject.orderGroups);
        request = (OrderGroupsRequestTO) Util.patch(request, secondObject.request);
    }

    public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        accounts = (ListTO) in.readCustomSerializable();
        error = in.readString();
        // errorTO is on the wire only from version 70; for a stream at versions 64 to 69 it keeps
        // its current value, which is ErrorTO.EMPTY on a freshly built response, and the message
        // arrives through error alone.
        if (version >= 70)
            errorTO = (ErrorTO) in.readCustomSerializable();
        orderGroups = (ListTO) in.readCustomSerializable();
        request = (OrderGroupsRequestTO) in.readCustomSerializable();
    }

    public void setAccounts(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        accounts = value;
    }

    public void setError(ErrorTO value) {
        checkReadOnly();
        checkIfNull(value);
        // Both forms are set together so that streams below version 70, which carry only the
        // string, still get the message.
        error = value.getMessage();
        errorTO = value;
    }

    public void setOrderGroups(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        orderGroups = value;
    }

    public boolean setReadOnly() {
        // Nested objects are locked only when the superclass call returns true, and the method
        // then reports true as well; the error string needs no lock because it is a String.
        if (super.setReadOnly()) {
            accounts.setReadOnly();
            errorTO.setReadOnly();
            orderGroups.setReadOnly();
            request.setReadOnly();
            return true;
        }
        return false;
    }

    public void setRequest(OrderGroupsRequestTO value) {
        request = value;
    }

    public String toString() {
        return "OrderGroupsResponseTO{" +
                "accounts=" + accounts +
                ", " +
                "error=" + error +
                ", " +
                "errorTO=" + errorTO +
                ", " +
                "orderGroups=" + orderGroups +
                ", " +
                "request=" + request +
                ", " + super.toString() +
                '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeCustomSerializable(accounts);
        out.writeString(error);
        // Must mirror readSelf exactly: accounts, error, then errorTO only from version 70, then
        // orderGroups and request. A version check that differed between the two methods would
        // shift every later field.
        if (version >= 70)
            out.writeCustomSerializable(errorTO);
        out.writeCustomSerializable(orderGroups);
        out.writeCustomSerializable(request);
    }
}
