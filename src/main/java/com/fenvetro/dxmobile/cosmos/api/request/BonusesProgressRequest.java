/*
 * Wraps a single string field, dummy, in a change request that supports clone, diff, patch,
 * equality, hashing and versioned stream serialization, and is refused on protocol versions below
 * 81. EMPTY is made read-only in the static block and acts as the default that getEmptyInstance
 * returns and isEmpty compares against.
 */
package com.fenvetro.dxmobile.cosmos.api.request;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BonusesProgressRequest extends ChangeRequest implements CustomSerializable {
	public static final BonusesProgressRequest EMPTY = new BonusesProgressRequest();

	/**
	 * Defaults to "", and setDummy maps null to "", so through the setter the field never holds
	 * null; readSelf assigns whatever readString returns.
	 */
	private String dummy = "";

	public BonusesProgressRequest() {
	}

	protected void copySelf(BonusesProgressRequest target) {
		super.copySelf(target);
		target.dummy = dummy;
	}

	protected Object cloneInternal() {
		BonusesProgressRequest result = new BonusesProgressRequest();
		copySelf(result);
		return result;
	}

	protected void diffImpl(DiffableObject _base) {
		super.diffImpl(_base);
		BonusesProgressRequest base = (BonusesProgressRequest)_base;
		// Util.diff returns Object here, hence the cast back to String; patchImpl applies the
		// matching Util.patch to the same field.
		this.dummy = (String)Util.diff(this.dummy, base.dummy);
	}

	protected void patchImpl(DiffableObject _diff) {
		super.patchImpl(_diff);
		BonusesProgressRequest diff = (BonusesProgressRequest)_diff;
		this.dummy = (String)Util.patch(this.dummy, diff.dummy);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj))
			return false;
		BonusesProgressRequest t = (BonusesProgressRequest)obj;
			if (this.dummy != null ? !this.dummy.equals(t.dummy) : t.dummy != null)
				return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		h = h * 31 + (this.dummy != null ? this.dummy.hashCode() : 0);
		return h;
	}

	public String getDummy() {
		return dummy;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public boolean isEmpty() {
		return equals(EMPTY);
	}

	public void setDummy(String dummy) {
		// checkReadOnly runs before the write, so calling this on EMPTY or on any locked instance
		// goes through the superclass check first.
		checkReadOnly();
		this.dummy = dummy == null ? "" : dummy;
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 81)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
		// readSelf reads the superclass state and then this string in the same order.
		out.writeString(this.dummy);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion < 81)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
		this.dummy = in.readString();
	}

	public String toString() {
		final StringBuffer buf =new StringBuffer();
		buf.append("BonusesProgressRequest{");
		// print self fields
		buf.append("dummy=").append(String.valueOf(this.dummy)).append(", ");
		// print super fields
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}

	static {
		// make EMPTY object read-only
		EMPTY.setReadOnly();
	}

}
