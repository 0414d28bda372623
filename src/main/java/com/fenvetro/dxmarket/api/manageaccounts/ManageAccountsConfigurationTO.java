/*
 * Configuration holding two lists, account types and regulation configs. Both lists start at
 * ListTO.EMPTY, and setters check the read-only state and replace null with that empty list.
 * Cloning, diffing, patching, equality, hashing and serialization each handle the two fields in
 * the same order. Reading and writing are refused for protocol versions below 150.
 */
package com.fenvetro.dxmarket.api.manageaccounts;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ManageAccountsConfigurationTO extends DiffableObject implements CustomSerializable {

	/**
	 * Default configuration, returned by getEmptyInstance and used by holders whose configuration
	 * is unset. It is made read-only right after creation in the static block.
	 */
	public static ManageAccountsConfigurationTO EMPTY = new ManageAccountsConfigurationTO();

	static {
		EMPTY.setReadOnly();
	}

	public ManageAccountsConfigurationTO() {
		this.accountTypes = ListTO.EMPTY;
		this.regulationConfigs = ListTO.EMPTY;
	}

	private ListTO accountTypes;
	private ListTO regulationConfigs;

	protected Object cloneInternal() {
		ManageAccountsConfigurationTO obj = new ManageAccountsConfigurationTO();
		copySelf(obj);
		return obj;
	}

	/**
	 * Shares both list references with the clone rather than copying the lists.
	 */
	protected void copySelf(ManageAccountsConfigurationTO that) {
		super.copySelf(that);
		that.accountTypes = this.accountTypes;
		that.regulationConfigs = this.regulationConfigs;
	}

	protected void diffImpl(DiffableObject obj) {
		super.diffImpl(obj);
		ManageAccountsConfigurationTO that = (ManageAccountsConfigurationTO)obj;
		// Util.diff results replace both lists, accountTypes first, matching the order used by
		// patchImpl and serialization.
		this.accountTypes = (ListTO)Util.diff(this.accountTypes, that.accountTypes);
		this.regulationConfigs = (ListTO)Util.diff(this.regulationConfigs, that.regulationConfigs);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		ManageAccountsConfigurationTO that = (ManageAccountsConfigurationTO)obj;
		if (this.accountTypes != null ? !this.accountTypes.equals(that.accountTypes) : that.accountTypes != null) {
			return false;
		}
		if (this.regulationConfigs != null ? !this.regulationConfigs.equals(that.regulationConfigs) : that.regulationConfigs != null) {
			return false;
		}
		return true;
	}

	public ListTO getAccountTypes() {
		return accountTypes;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getRegulationConfigs() {
		return regulationConfigs;
	}

	/**
	 * Combines the same two fields that equals compares, with multiplier 31. A null list adds 0.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (accountTypes != null ? accountTypes.hashCode() : 0);
		result = 31 * result + (regulationConfigs != null ? regulationConfigs.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject obj) {
		super.patchImpl(obj);
		ManageAccountsConfigurationTO that = (ManageAccountsConfigurationTO)obj;
		this.accountTypes = (ListTO)Util.patch(this.accountTypes, that.accountTypes);
		this.regulationConfigs = (ListTO)Util.patch(this.regulationConfigs, that.regulationConfigs);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 150) {
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		// Must read accountTypes and then regulationConfigs, the order in which writeSelf writes
		// them. Otherwise each list lands in the other's field.
		this.accountTypes = (ListTO)in.readCustomSerializable();
		this.regulationConfigs = (ListTO)in.readCustomSerializable();
	}

	/**
	 * Passing null stores ListTO.EMPTY instead, so the getter does not return null after a setter
	 * call.
	 */
	public void setAccountTypes(ListTO accountTypes) {
		checkReadOnly();
		this.accountTypes = (accountTypes != null ? accountTypes : ListTO.EMPTY);
	}

	/**
	 * The lists are frozen only on the call where super.setReadOnly reports true. Either way, the
	 * superclass result is returned.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			this.accountTypes.setReadOnly();
			this.regulationConfigs.setReadOnly();
			return true;
		}
		return false;
	}

	public void setRegulationConfigs(ListTO regulationConfigs) {
		checkReadOnly();
		this.regulationConfigs = (regulationConfigs != null ? regulationConfigs : ListTO.EMPTY);
	}

	public String toString() {
		return "ManageAccountsConfigurationTO{accountTypes=" + accountTypes +
			", regulationConfigs=" + regulationConfigs +
			", " + super.toString() + "}";
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 150) {
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		out.writeCustomSerializable(this.accountTypes);
		out.writeCustomSerializable(this.regulationConfigs);
	}
}
