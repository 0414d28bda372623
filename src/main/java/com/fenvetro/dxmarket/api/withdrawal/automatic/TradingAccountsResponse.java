/*
 * Answers a trading-accounts request by holding the accounts list, an error object and the request
 * it replies to, each starting as its shared EMPTY instance. Cloning, diffing, patching, equality,
 * hashing and the stream methods each run the superclass step first and then the three fields, and
 * reading and writing both use the order accounts, error, request. changeRequest and
 * getChangeRequest expose the held request through the superclass's change-request methods.
 * setReadOnly freezes the three children together with the response.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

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

public class TradingAccountsResponse extends UpdateResponse implements CustomSerializable {

	public static final TradingAccountsResponse EMPTY = new TradingAccountsResponse();

	static {
		EMPTY.setReadOnly();
	}

	private ListTO accounts = ListTO.EMPTY;
	private TradingAccountsRequest request = TradingAccountsRequest.EMPTY;
	private ErrorTO error = ErrorTO.EMPTY;

	public TradingAccountsResponse() {
	}


	@Override
	public ChangeRequest changeRequest() {
		// Replaces the stored request with the result of its change() and returns that same
		// object, so later calls to getChangeRequest see it.
		return request = (TradingAccountsRequest) request.change();
	}

	@Override
	protected Object cloneInternal() {
		TradingAccountsResponse object = new TradingAccountsResponse();
		copySelf(object);
		return object;
	}

	protected void copySelf(TradingAccountsResponse object) {
		super.copySelf(object);
		// References are copied, not the objects, so a clone shares its accounts list, error and
		// request with the source.
		object.accounts = accounts;
		object.request = request;
		object.error = error;
	}

	@Override
	protected void diffImpl(DiffableObject obj) {
		super.diffImpl(obj);
		TradingAccountsResponse diff = (TradingAccountsResponse) obj;
		accounts = (ListTO) Util.diff(accounts, diff.accounts);
		error = (ErrorTO) Util.diff(error, diff.error);
		request = (TradingAccountsRequest) Util.diff(request, diff.request);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		TradingAccountsResponse that = (TradingAccountsResponse) o;
		if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null)
			return false;
		if (error != null ? !error.equals(that.error) : that.error != null)
			return false;
		if (request != null ? !request.equals(that.request) : that.request != null)
			return false;
		return true;
	}

	public ListTO getAccounts() {
		return accounts;
	}

	@Override
	public ChangeRequest getChangeRequest() {
		return request;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return error;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		TradingAccountsResponse vdiff = (TradingAccountsResponse) diff;
		accounts = (ListTO) Util.patch(accounts, vdiff.accounts);
		error = (ErrorTO) Util.patch(error, vdiff.error);
		request = (TradingAccountsRequest) Util.patch(request, vdiff.request);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this " +
					"class for protocol version " + version);
		super.readSelf(in);
		accounts = (ListTO) in.readCustomSerializable();
		error = (ErrorTO) in.readCustomSerializable();
		request = (TradingAccountsRequest) in.readCustomSerializable();
	}

	public void setAccounts(ListTO accounts) {
		checkReadOnly();
		// Null is stored as ListTO.EMPTY, so this setter never leaves the field null.
		this.accounts = (accounts == null ? ListTO.EMPTY : accounts);
	}

	public void setError(ErrorTO error) {
		checkReadOnly();
		this.error = (error == null ? ErrorTO.EMPTY : error);
	}

	@Override
	public boolean setReadOnly() {
		// Children are frozen only when the superclass reports that this call made the response
		// read-only. A false result leaves them as they are and is passed back.
		if (super.setReadOnly()) {
			accounts.setReadOnly();
			error.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public void setRequest(TradingAccountsRequest request) {
		checkReadOnly();
		// Unlike the other setters, this one does not swap null for EMPTY but hands it to
		// checkIfNull.
		checkIfNull(request);
		this.request = request;
	}

	@Override
	public String toString() {
		return "TradingAccountsResponse{" +
				"accounts=" + String.valueOf(accounts) +
				", " + "error=" + String.valueOf(error) +
				", " + "request=" + String.valueOf(request) +
				", " + super.toString() +
				'}';
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// Protocol versions under 123 throw InvalidObjectException, the same rule readSelf
		// applies.
		if (version < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this " +
					"class for protocol version " + version);
		super.writeSelf(out);
		// Each child is written through writeCustomSerializable, and readSelf reads them back in
		// this same order.
		out.writeCustomSerializable(accounts);
		out.writeCustomSerializable(error);
		out.writeCustomSerializable(request);
	}
}
