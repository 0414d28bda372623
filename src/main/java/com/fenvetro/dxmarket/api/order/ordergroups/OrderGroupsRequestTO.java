/*
 * Carries a change request for order groups whose only state of its own is one string, dummy,
 * written after the superclass fields. A shared read-only EMPTY instance is the blank reference:
 * isEmpty compares against it and getEmptyInstance returns it. Clone, diff and patch each let the
 * superclass handle its part first and then treat dummy the same way, through Util.diff and
 * Util.patch.
 */
package com.fenvetro.dxmarket.api.order.ordergroups;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderGroupsRequestTO extends ChangeRequest implements CustomSerializable {
	public static final OrderGroupsRequestTO EMPTY = new OrderGroupsRequestTO();

	static {
		// Locking EMPTY stops any holder of this shared constant from changing it through
		// setDummy.
		EMPTY.setReadOnly();
	}

	private String dummy = "";

	protected Object cloneInternal() {
		OrderGroupsRequestTO result = new OrderGroupsRequestTO();
		copySelf(result);
		return result;
	}

	protected void copySelf(OrderGroupsRequestTO result) {
		super.copySelf(result);
		result.dummy = dummy;
	}

	protected void diffImpl(DiffableObject firstObject) {
		super.diffImpl(firstObject);
		OrderGroupsRequestTO secondObject = (OrderGroupsRequestTO) firstObject;
		dummy = (String) Util.diff(dummy, secondObject.dummy);
	}

	public boolean equals(Object object) {
		if (!super.equals(object))
			return false;
		// Reached only when super.equals returned true, so a differing dummy is the one thing left
		// that makes the two unequal.
		OrderGroupsRequestTO o = (OrderGroupsRequestTO) object;
		return
				(dummy != null ? dummy.equals(o.dummy) : o.dummy == null);
	}

	public String getDummy() {
		return dummy;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
		return result;
	}

	public boolean isEmpty() {
		// A request counts as empty when it equals EMPTY, meaning its dummy matches EMPTY's
		// default and the superclass state matches as well.
		return equals(EMPTY);
	}

	protected void patchImpl(DiffableObject firstObject) {
		super.patchImpl(firstObject);
		OrderGroupsRequestTO secondObject = (OrderGroupsRequestTO) firstObject;
		dummy = (String) Util.patch(dummy, secondObject.dummy);
	}

	public void readSelf(CustomInputStream in) throws IOException {
        int version = in.getProtocolVersion();
        if (version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.readSelf(in);
        // Must read in the same order that writeSelf writes: superclass fields first, then dummy.
        dummy = in.readString();
    }

    public void setDummy(String value) {
        checkReadOnly();
        // The value goes through checkIfNull only after checkReadOnly, and it is stored only once
        // both checks have run, so a read-only instance is never touched.
        checkIfNull(value);
        dummy = value;
    }

    public String toString() {
        return "OrderGroupsRequestTO{" +
                "dummy=" + dummy +
                ", " + super.toString() +
                '}';
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        if (version < 64)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        super.writeSelf(out);
        out.writeString(dummy);
    }
}
