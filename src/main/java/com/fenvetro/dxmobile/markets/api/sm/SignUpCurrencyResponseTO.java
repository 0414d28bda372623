/*
 * Carries the answer to a SignUpCurrencyRequestTO on top of UpdateResponse: the request itself, an
 * ErrorTO and a ListTO of currencies. Each field starts at its class's shared EMPTY instance. The
 * copy, diff, patch, equality, hash and stream methods handle the three fields after the
 * superclass part, in the order errorTO, request, signUpCurrenciesList. changeRequest checks that
 * this object is not read-only, then stores whatever request.change() returns back into the field
 * and hands it to the caller. setReadOnly carries the flag into the three nested objects, and
 * streaming is refused below protocol version 107.
 */
package com.fenvetro.dxmobile.markets.api.sm;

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

public class SignUpCurrencyResponseTO extends UpdateResponse implements CustomSerializable {
	public static final SignUpCurrencyResponseTO EMPTY;
	static {
		EMPTY = new SignUpCurrencyResponseTO();
		EMPTY.setReadOnly();
	}
	/**
	 * The defaults are the shared EMPTY instances, which are read-only from class load, so a new
	 * response starts out pointing at objects it cannot edit in place.
	 */
	private SignUpCurrencyRequestTO request = SignUpCurrencyRequestTO.EMPTY;
	private ErrorTO errorTO = ErrorTO.EMPTY;
	private ListTO signUpCurrenciesList = ListTO.EMPTY;
	public ChangeRequest changeRequest() {
		checkReadOnly();
		// The result of change() replaces the field before it is returned, so later reads through
		// getChangeRequest see the same object the caller received.
		return request = (SignUpCurrencyRequestTO) request.change();
	}
	protected Object cloneInternal() {
		SignUpCurrencyResponseTO obj = new SignUpCurrencyResponseTO();
		copySelf(obj);
		return obj;
	}
	protected void copySelf(SignUpCurrencyResponseTO obj) {
		super.copySelf(obj);
		// Nested objects are copied by reference, so a clone shares its request, error and list
		// with the original.
		obj.request = request;
		obj.errorTO = errorTO;
		obj.signUpCurrenciesList = signUpCurrenciesList;
	}
	protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		SignUpCurrencyResponseTO diffable = (SignUpCurrencyResponseTO) o;
		errorTO = (ErrorTO) Util.diff(errorTO, diffable.errorTO);
		request = (SignUpCurrencyRequestTO) Util.diff(request, diffable.request);
		signUpCurrenciesList = (ListTO) Util.diff(signUpCurrenciesList, diffable.signUpCurrenciesList);
	}
	public boolean equals(Object o) {
		if (super.equals(o)) {
			SignUpCurrencyResponseTO obj = (SignUpCurrencyResponseTO) o;
			// Each nested object is compared null-safely, and only after super.equals has passed.
			return (errorTO == null ? obj.errorTO == null : errorTO.equals(obj.errorTO)) && (request == null ? obj.request == null : request.equals(obj.request)) && (signUpCurrenciesList == null ? obj.signUpCurrenciesList == null : signUpCurrenciesList.equals(obj.signUpCurrenciesList));
		}
		return false;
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
	public ListTO getSignUpCurrenciesList() {
		return signUpCurrenciesList;
	}
	public int hashCode() {
		// Uses the same field order as equals, adding 0 for any null field before the next
		// multiply by 31.
		return ((super.hashCode() * 31 + (errorTO == null ? 0 : errorTO.hashCode())) * 31 + (request == null ? 0 : request.hashCode())) * 31 + (signUpCurrenciesList == null ? 0 : signUpCurrenciesList.hashCode());
	}
	protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		SignUpCurrencyResponseTO patchable = (SignUpCurrencyResponseTO) o;
		errorTO = (ErrorTO) Util.patch(errorTO, patchable.errorTO);
		request = (SignUpCurrencyRequestTO) Util.patch(request, patchable.request);
		signUpCurrenciesList = (ListTO) Util.patch(signUpCurrenciesList, patchable.signUpCurrenciesList);
	}
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 107) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		errorTO = (ErrorTO) in.readCustomSerializable();
		// Each read is cast to its exact type, so a stream holding a different class at that
		// position throws ClassCastException; the read order must match writeSelf.
		request = (SignUpCurrencyRequestTO) in.readCustomSerializable();
		signUpCurrenciesList = (ListTO) in.readCustomSerializable();
	}
	public void setError(ErrorTO value) {
		checkReadOnly();
		checkIfNull(value);
		errorTO = value;
	}
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			// The nested objects are frozen only when the superclass call returns true; this
			// dereferences all three fields without a null test.
			errorTO.setReadOnly();
			request.setReadOnly();
			signUpCurrenciesList.setReadOnly();
			return true;
		}
		return false;
	}
	public void setRequest(SignUpCurrencyRequestTO value) {
		request = value;
	}
	public void setSignUpCurrenciesList(ListTO value) {
		checkReadOnly();
		checkIfNull(value);
		signUpCurrenciesList = value;
	}
	public String toString() {
		return new StringBuffer().append("SignUpCurrencyResponseTO{").append("errorTO=").append(String.valueOf(errorTO)).append(", ").append("request=").append(String.valueOf(request)).append(", ").append("signUpCurrenciesList=").append(String.valueOf(signUpCurrenciesList)).append(", ").append(super.toString()).append("}").toString();
	}
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 107) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		// The superclass state is written first, then the three fields in the same order readSelf
		// reads them.
		out.writeCustomSerializable(errorTO);
		out.writeCustomSerializable(request);
		out.writeCustomSerializable(signUpCurrenciesList);
	}
}
