/*
 * Response to a trading-account creation, holding an account list, a configuration, real and demo
 * platform account id strings, the originating request and an error. Each field starts at a shared
 * empty value, and setters swap null for that value, so most members can dereference fields
 * freely. Cloning, diffing, patching, equality, hashing and wire reading and writing each visit
 * the same six fields. Reading and writing must keep one field order, and both refuse protocol
 * versions below 150.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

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

public class CreateTradingAccountResponse extends UpdateResponse implements CustomSerializable {

	/**
	 * Shared default instance, frozen in the static block below. getEmptyInstance returns it, and
	 * the other field types supply their own EMPTY in the same way.
	 */
	public static final CreateTradingAccountResponse EMPTY = new CreateTradingAccountResponse();

	static {
		EMPTY.setReadOnly();
	}

	/**
	 * Starts each field at an empty default, so setReadOnly and the getters never see null on a
	 * freshly built object.
	 */
	public CreateTradingAccountResponse() {
		accounts = ListTO.EMPTY;
		configuration = ManageAccountsConfigurationTO.EMPTY;
		realTradingPlatformAccountId = "";
		demoTradingPlatformAccountId = "";
		request = CreateTradingAccountRequest.EMPTY;
		error = ErrorTO.EMPTY;
	}

	private ListTO accounts;
	private ManageAccountsConfigurationTO configuration;
	private String realTradingPlatformAccountId;
	private String demoTradingPlatformAccountId;
	private CreateTradingAccountRequest request;
	private ErrorTO error;

	/**
	 * Replaces the stored request with whatever request.change() returns and hands that same
	 * object back, so later getChangeRequest calls see it. The cast requires change() to return a
	 * CreateTradingAccountRequest.
	 */
	public ChangeRequest changeRequest() {
		return request = (CreateTradingAccountRequest)request.change();
	}

	protected Object cloneInternal() {
		CreateTradingAccountResponse obj = new CreateTradingAccountResponse();
		copySelf(obj);
		return obj;
	}

	/**
	 * Copies field references only, so a clone shares its nested list, configuration, request and
	 * error objects with the original.
	 */
	protected void copySelf(CreateTradingAccountResponse that) {
		super.copySelf(that);
		that.accounts = this.accounts;
		that.configuration = this.configuration;
		that.realTradingPlatformAccountId = this.realTradingPlatformAccountId;
		that.demoTradingPlatformAccountId = this.demoTradingPlatformAccountId;
		that.request = this.request;
		that.error = this.error;
	}

	/**
	 * Each field becomes Util.diff of its own value against the other object's. Fields are visited
	 * in alphabetical order, the same order patchImpl, readSelf and writeSelf use.
	 */
	protected void diffImpl(DiffableObject obj) {
		super.diffImpl(obj);
		CreateTradingAccountResponse that = (CreateTradingAccountResponse)obj;
		this.accounts = (ListTO)Util.diff(this.accounts, that.accounts);
		this.configuration = (ManageAccountsConfigurationTO)Util.diff(this.configuration,
			that.configuration);
		this.demoTradingPlatformAccountId =
			(String)Util.diff(this.demoTradingPlatformAccountId, that.demoTradingPlatformAccountId);
		this.error = (ErrorTO)Util.diff(this.error, that.error);
		this.realTradingPlatformAccountId =
			(String)Util.diff(this.realTradingPlatformAccountId, that.realTradingPlatformAccountId);
		this.request = (CreateTradingAccountRequest)Util.diff(this.request, that.request);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		// Reached only when super.equals accepted obj. The cast assumes obj is of this class.
		CreateTradingAccountResponse that = (CreateTradingAccountResponse)obj;
		if (this.accounts != null ? !this.accounts.equals(that.accounts) : that.accounts != null) {
			return false;
		}
		if (this.configuration != null ? !this.configuration.equals(that.configuration) : that.configuration != null) {
			return false;
		}
		if (this.demoTradingPlatformAccountId != null ? !this.demoTradingPlatformAccountId.equals(that.demoTradingPlatformAccountId) : that.demoTradingPlatformAccountId != null) {
			return false;
		}
		if (this.error != null ? !this.error.equals(that.error) : that.error != null) {
			return false;
		}
		if (this.realTradingPlatformAccountId != null ? !this.realTradingPlatformAccountId.equals(that.realTradingPlatformAccountId) : that.realTradingPlatformAccountId != null) {
			return false;
		}
		if (this.request != null ? !this.request.equals(that.request) : that.request != null) {
			return false;
		}
		return true;
	}

	public ListTO getAccounts() {
		return accounts;
	}

	/**
	 * Returns the stored request as it is, without the change() call that changeRequest makes.
	 */
	public ChangeRequest getChangeRequest() {
		return request;
	}

	public ManageAccountsConfigurationTO getConfiguration() {
		return configuration;
	}

	public String getDemoTradingPlatformAccountId() {
		return demoTradingPlatformAccountId;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ErrorTO getError() {
		return error;
	}

	public String getRealTradingPlatformAccountId() {
		return realTradingPlatformAccountId;
	}

	/**
	 * Folds the same six fields as equals, in the same order, with multiplier 31, so objects that
	 * are equal by equals hash alike. A null field adds 0.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
		result = 31 * result + (configuration != null ? configuration.hashCode() : 0);
		result = 31 * result + (demoTradingPlatformAccountId != null ? demoTradingPlatformAccountId.hashCode() : 0);
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (realTradingPlatformAccountId != null ? realTradingPlatformAccountId.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	/**
	 * Counterpart to diffImpl: each field is run through Util.patch with the other object's value,
	 * in the same field order.
	 */
	protected void patchImpl(DiffableObject obj) {
		super.patchImpl(obj);
		CreateTradingAccountResponse that = (CreateTradingAccountResponse)obj;
		this.accounts = (ListTO)Util.patch(this.accounts, that.accounts);
		this.configuration = (ManageAccountsConfigurationTO)Util.patch(this.configuration,
			that.configuration);
		this.demoTradingPlatformAccountId =
			(String)Util.patch(this.demoTradingPlatformAccountId, that.demoTradingPlatformAccountId);
		this.error = (ErrorTO)Util.patch(this.error, that.error);
		this.realTradingPlatformAccountId =
			(String)Util.patch(this.realTradingPlatformAccountId, that.realTradingPlatformAccountId);
		this.request = (CreateTradingAccountRequest)Util.patch(this.request, that.request);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Protocol versions below 150 cannot carry this class, so reading and writing both throw
		// InvalidObjectException before touching the stream. For example, version 149 fails and
		// 150 proceeds.
		if (version < 150) {
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		// Fields are read in exactly the order writeSelf writes them: accounts, configuration,
		// demo id, error, real id, request. Changing one order without the other misaligns the
		// stream.
		this.accounts = (ListTO)in.readCustomSerializable();
		this.configuration = (ManageAccountsConfigurationTO)in.readCustomSerializable();
		this.demoTradingPlatformAccountId = in.readString();
		this.error = (ErrorTO)in.readCustomSerializable();
		this.realTradingPlatformAccountId = in.readString();
		this.request = (CreateTradingAccountRequest)in.readCustomSerializable();
	}

	/**
	 * Each setter first calls checkReadOnly, then maps null to the field's empty default, keeping
	 * every field non-null.
	 */
	public void setAccounts(ListTO accounts) {
		checkReadOnly();
		this.accounts = (accounts != null ? accounts : ListTO.EMPTY);
	}

	public void setConfiguration(ManageAccountsConfigurationTO configuration) {
		checkReadOnly();
		this.configuration = (configuration != null ? configuration : ManageAccountsConfigurationTO.EMPTY);
	}

	public void setDemoTradingPlatformAccountId(String demoTradingPlatformAccountId) {
		checkReadOnly();
		this.demoTradingPlatformAccountId =
			(demoTradingPlatformAccountId != null ? demoTradingPlatformAccountId : "");
	}

	public void setError(ErrorTO error) {
		checkReadOnly();
		this.error = (error != null ? error : ErrorTO.EMPTY);
	}

	/**
	 * Freezes the nested objects only when super.setReadOnly returns true, and passes that result
	 * on. The two id strings need no freezing. The four object fields are dereferenced without
	 * null checks, relying on the constructor and setters never storing null.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			this.accounts.setReadOnly();
			this.configuration.setReadOnly();
			this.error.setReadOnly();
			this.request.setReadOnly();
			return true;
		}
		return false;
	}

	public void setRealTradingPlatformAccountId(String realTradingPlatformAccountId) {
		checkReadOnly();
		this.realTradingPlatformAccountId =
			(realTradingPlatformAccountId != null ? realTradingPlatformAccountId : "");
	}

	public void setRequest(CreateTradingAccountRequest request) {
		checkReadOnly();
		this.request = (request != null ? request : CreateTradingAccountRequest.EMPTY);
	}

	public String toString() {
		return "CreateTradingAccountResponse{accounts=" + accounts +
			", configuration=" + configuration +
			", demoTradingPlatformAccountId=" + demoTradingPlatformAccountId +
			", error=" + error +
			", realTradingPlatformAccountId=" + realTradingPlatformAccountId +
			", request=" + request +
			", " + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 150) {
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		}
		// Superclass state goes first, mirroring readSelf, so both sides agree on where this
		// class's fields begin.
		super.writeSelf(out);
		out.writeCustomSerializable(this.accounts);
		out.writeCustomSerializable(this.configuration);
		out.writeString(this.demoTradingPlatformAccountId);
		out.writeCustomSerializable(this.error);
		out.writeString(this.realTradingPlatformAccountId);
		out.writeCustomSerializable(this.request);
	}
}
