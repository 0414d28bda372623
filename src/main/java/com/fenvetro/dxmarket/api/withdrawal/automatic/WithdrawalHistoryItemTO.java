/*
 * Describes one withdrawal history entry: id, creation date, amount, commission, method type and
 * display name, payment account, requested currency, trading account, status and description.
 * Fields start as empty strings, zeros or UNDEFINED/EMPTY constants, and the object setters turn
 * null into those same defaults. Diff, patch, equality, hashing and the stream methods each run
 * the superclass step first, then go over the fields in alphabetical order. The stream format
 * depends on the protocol version: versions under 123 are refused, and commissionAmount travels
 * only from version 236 on.
 */
package com.fenvetro.dxmarket.api.withdrawal.automatic;

import com.fenvetro.dxmarket.api.withdrawal.TradingAccountTO;
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalHistoryItemTO extends DiffableObject implements CustomSerializable {

	/**
	 * Created and set read-only in the static block below, and getEmptyInstance returns it as the
	 * baseline instance.
	 */
	public static WithdrawalHistoryItemTO EMPTY;

	static {
		EMPTY = new WithdrawalHistoryItemTO();
		EMPTY.setReadOnly();
	}

	private String itemId = "";
	private long creationDate;
	private long amount;
	private WithdrawalMethodEnum type = WithdrawalMethodEnum.UNDEFINED;
	private String paymentAccount = "";
	private String requestedCurrency = "";
	private TradingAccountTO account = TradingAccountTO.EMPTY;
	private WithdrawalStatus status = WithdrawalStatus.UNDEFINED;
	private String methodDisplayName = "";
	private String description = "";
	private long commissionAmount;

	@Override
	protected Object cloneInternal() {
		WithdrawalHistoryItemTO object = new WithdrawalHistoryItemTO();
		copySelf(object);
		return object;
	}

	/**
	 * This is a shallow copy: the account, status and type objects are shared between the source
	 * and the clone.
	 */
	protected void copySelf(WithdrawalHistoryItemTO object) {
		super.copySelf(object);
		object.itemId = itemId;
		object.creationDate = creationDate;
		object.amount = amount;
		object.type = type;
		object.paymentAccount = paymentAccount;
		object.requestedCurrency = requestedCurrency;
		object.account = account;
		object.status = status;
		object.methodDisplayName = methodDisplayName;
		object.description = description;
		object.commissionAmount = commissionAmount;
	}

	@Override
	protected void diffImpl(DiffableObject obj) {
		super.diffImpl(obj);
		WithdrawalHistoryItemTO diff = (WithdrawalHistoryItemTO) obj;
		// Each field is combined with the matching field of obj through Util.diff, and patchImpl
		// walks the same fields in the same order with Util.patch.
		account = (TradingAccountTO) Util.diff(account, diff.account);
		amount = Util.diff(amount, diff.amount);
		commissionAmount = Util.diff(commissionAmount, diff.commissionAmount);
		creationDate = Util.diff(creationDate, diff.creationDate);
		description = (String) Util.diff(description, diff.description);
		itemId = (String) Util.diff(itemId, diff.itemId);
		methodDisplayName = (String) Util.diff(methodDisplayName, diff.methodDisplayName);
		paymentAccount = (String) Util.diff(paymentAccount, diff.paymentAccount);
		requestedCurrency = (String) Util.diff(requestedCurrency, diff.requestedCurrency);
		status = (WithdrawalStatus) Util.diff(status, diff.status);
		type = (WithdrawalMethodEnum) Util.diff(type, diff.type);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		// Reached only after super.equals has returned true. Every field is then compared: strings
		// by content, and the account, status and type through their own equals.
		WithdrawalHistoryItemTO that = (WithdrawalHistoryItemTO) o;
		if (account != null ? !account.equals(that.account) : that.account != null)
			return false;
		if (amount != that.amount)
			return false;
		if (commissionAmount != that.commissionAmount)
			return false;
		if (creationDate != that.creationDate)
			return false;
		if (description != null ? !description.equals(that.description) : that.description != null)
			return false;
		if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null)
			return false;
		if (methodDisplayName != null ? !methodDisplayName.equals(that.methodDisplayName) : that.methodDisplayName != null)
			return false;
		if (paymentAccount != null ? !paymentAccount.equals(that.paymentAccount) : that.paymentAccount != null)
			return false;
		if (requestedCurrency != null ? !requestedCurrency.equals(that.requestedCurrency) : that.requestedCurrency != null)
			return false;
		if (status != null ? !status.equals(that.status) : that.status != null)
			return false;
		if (type != null ? !type.equals(that.type) : that.type != null)
			return false;
		return true;
	}

	/**
	 * Trading account
	 */
	public TradingAccountTO getAccount() {
		return account;
	}

	/**
	 * Withdrawal amount
	 */
	public long getAmount() {
		return amount;
	}

	public long getCommissionAmount() {
		return commissionAmount;
	}

	/**
	 * Creation date
	 */
	public long getCreationDate() {
		return creationDate;
	}

	/**
	 * Transaction description
	 */
	public String getDescription() {
		return description;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Id of the item
	 */
	public String getItemId() {
		return itemId;
	}

	/**
	 * Method name for display
	 */
	public String getMethodDisplayName() {
		return methodDisplayName;
	}

	/**
	 * Payment account
	 */
	public String getPaymentAccount() {
		return paymentAccount;
	}

	/**
	 * Requested currency
	 */
	public String getRequestedCurrency() {
		return requestedCurrency;
	}

	/**
	 * Withdrawal status
	 */
	public WithdrawalStatus getStatus() {
		return status;
	}

	public WithdrawalMethodEnum getType() {
		return type;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (account != null ? account.hashCode() : 0);
		// Long values are cast to int, keeping only the low 32 bits, so an amount of 4294967396
		// adds the same amount to the hash as an amount of 100.
		result = 31 * result + (int) amount;
		result = 31 * result + (int) commissionAmount;
		result = 31 * result + (int) creationDate;
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
		result = 31 * result + (methodDisplayName != null ? methodDisplayName.hashCode() : 0);
		result = 31 * result + (paymentAccount != null ? paymentAccount.hashCode() : 0);
		result = 31 * result + (requestedCurrency != null ? requestedCurrency.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		WithdrawalHistoryItemTO vdiff = (WithdrawalHistoryItemTO) diff;
		account = (TradingAccountTO) Util.patch(account, vdiff.account);
		amount = Util.patch(amount, vdiff.amount);
		commissionAmount = Util.patch(commissionAmount, vdiff.commissionAmount);
		creationDate = Util.patch(creationDate, vdiff.creationDate);
		description = (String) Util.patch(description, vdiff.description);
		itemId = (String) Util.patch(itemId, vdiff.itemId);
		methodDisplayName = (String) Util.patch(methodDisplayName, vdiff.methodDisplayName);
		paymentAccount = (String) Util.patch(paymentAccount, vdiff.paymentAccount);
		requestedCurrency = (String) Util.patch(requestedCurrency, vdiff.requestedCurrency);
		status = (WithdrawalStatus) Util.patch(status, vdiff.status);
		type = (WithdrawalMethodEnum) Util.patch(type, vdiff.type);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Streams older than protocol version 123 are rejected before anything is read.
		if (version < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this " +
					"class for protocol version " + version);
		super.readSelf(in);
		// Fields are read in exactly the order writeSelf writes them. Moving a line here without
		// moving the matching line there misaligns every later field.
		account = (TradingAccountTO) in.readCustomSerializable();
		amount = in.readCompactLong();
		// Below version 236 the stream holds no commission, so commissionAmount keeps its current
		// value, which is 0 on a freshly built instance.
		if (version >= 236)
			commissionAmount = in.readCompactLong();
		creationDate = in.readCompactLong();
		description = in.readString();
		itemId = in.readString();
		methodDisplayName = in.readString();
		paymentAccount = in.readString();
		requestedCurrency = in.readString();
		status = (WithdrawalStatus) in.readCustomSerializable();
		// The readCustomSerializable result is cast straight to WithdrawalMethodEnum, so the
		// stream must carry that type at this position.
		type = (WithdrawalMethodEnum) in.readCustomSerializable();
	}

	/**
	 * Trading account
	 */
	public void setAccount(TradingAccountTO account) {
		checkReadOnly();
		// Null becomes TradingAccountTO.EMPTY, so the account.setReadOnly() call in setReadOnly
		// has an object to act on.
		this.account = (account == null ? TradingAccountTO.EMPTY : account);
	}

	/**
	 * Withdrawal amount
	 */
	public void setAmount(long amount) {
		checkReadOnly();
		this.amount = amount;
	}

	public void setCommissionAmount(long commissionAmount) {
		checkReadOnly();
		// The commission is kept in memory at any protocol version but reaches the stream only
		// from version 236 on.
		this.commissionAmount = commissionAmount;
	}

	/**
	 * Creation date
	 */
	public void setCreationDate(long creationDate) {
		checkReadOnly();
		this.creationDate = creationDate;
	}

	/**
	 * Transaction description
	 */
	public void setDescription(String description) {
		checkReadOnly();
		// Null is stored as the empty string, as in every string setter of this class.
		this.description = (description == null ? "" : description);
	}

	/**
	 * Id of the item
	 */
	public void setItemId(String itemId) {
		checkReadOnly();
		this.itemId = (itemId == null ? "" : itemId);
	}

	/**
	 * Method name for display
	 */
	public void setMethodDisplayName(String methodDisplayName) {
		checkReadOnly();
		this.methodDisplayName = (methodDisplayName == null ? "" : methodDisplayName);
	}

	/**
	 * Payment account
	 */
	public void setPaymentAccount(String paymentAccount) {
		checkReadOnly();
		this.paymentAccount = (paymentAccount == null ? "" : paymentAccount);
	}

	@Override
	public boolean setReadOnly() {
		// Only the account, status and type are frozen along with the item. The string and long
		// fields need no freezing, since Java strings and primitives cannot be changed in place.
		if (super.setReadOnly()) {
			account.setReadOnly();
			status.setReadOnly();
			type.setReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * Requested currency
	 */
	public void setRequestedCurrency(String requestedCurrency) {
		checkReadOnly();
		this.requestedCurrency = (requestedCurrency == null ? "" : requestedCurrency);
	}

	/**
	 * Withdrawal status
	 */
	public void setStatus(WithdrawalStatus status) {
		checkReadOnly();
		// Null maps to WithdrawalStatus.UNDEFINED, the default the field starts with.
		this.status = (status == null ? WithdrawalStatus.UNDEFINED : status);
	}

	public void setType(WithdrawalMethodEnum type) {
		checkReadOnly();
		// Null maps to WithdrawalMethodEnum.UNDEFINED, the field's starting value.
		this.type = (type == null ? WithdrawalMethodEnum.UNDEFINED : type);
	}

	@Override
	public String toString() {
		// String.valueOf turns any null field into the text null rather than throwing.
		return "WithdrawalHistoryItemTO{" +
				"account=" + String.valueOf(account) +
				", " + "amount=" + amount +
				", " + "commissionAmount=" + commissionAmount +
				", " + "creationDate=" + creationDate +
				", " + "description=" + String.valueOf(description) +
				", " + "itemId=" + String.valueOf(itemId) +
				", " + "methodDisplayName=" + String.valueOf(methodDisplayName) +
				", " + "paymentAccount=" + String.valueOf(paymentAccount) +
				", " + "requestedCurrency=" + String.valueOf(requestedCurrency) +
				", " + "status=" + String.valueOf(status) +
				", " + "type=" + String.valueOf(type) +
				", " + super.toString() +
				'}';
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 123)
			throw new InvalidObjectException("Unable to serialize/deserialize this " +
					"class for protocol version " + version);
		super.writeSelf(out);
		out.writeCustomSerializable(account);
		out.writeCompactLong(amount);
		// Written only for version 236 and later, matching the read in readSelf, so an exchange on
		// an older version never carries the commission.
		if (version >= 236)
			out.writeCompactLong(commissionAmount);
		out.writeCompactLong(creationDate);
		out.writeString(description);
		out.writeString(itemId);
		out.writeString(methodDisplayName);
		out.writeString(paymentAccount);
		out.writeString(requestedCurrency);
		// Status and type go last as custom serializables, so they must also stay last in
		// readSelf.
		out.writeCustomSerializable(status);
		out.writeCustomSerializable(type);
	}
}
