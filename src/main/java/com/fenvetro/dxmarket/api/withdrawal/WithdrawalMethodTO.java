/*
 * Carries one configured withdrawal method as a diffable object that can be made read-only and is
 * exchanged over the custom stream protocol: its kind, name, payment method id, maximum amount,
 * per-currency minimums and a last-money flag. Setters replace null with the same defaults the
 * constructor uses. diffImpl and patchImpl exchange field-by-field deltas through Util. readSelf
 * and writeSelf must keep an identical, version-dependent field order on the wire. A shared
 * read-only EMPTY instance serves as the empty value.
 */
package com.fenvetro.dxmarket.api.withdrawal;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class WithdrawalMethodTO extends DiffableObject implements CustomSerializable {

	/**
	 * Marked read-only right after construction and returned by getEmptyInstance, so it keeps the
	 * constructor defaults: an empty name, the UNDEFINED type and MapTO.EMPTY minimums.
	 */
	public static WithdrawalMethodTO EMPTY;

	static {
		EMPTY = new WithdrawalMethodTO();
		EMPTY.setReadOnly();
	}

	private long maxWithdrawalAmount;
	private int paymentMethodId;
	private String name;
	private WithdrawalMethodEnum type;
	private MapTO minAmountByCurrency;
	private boolean withdrawLastMoney;

	/**
	 * Constructs empty WithdrawalMethodTO. For deserialization.
	 */
	public WithdrawalMethodTO() {
		name = "";
		type = WithdrawalMethodEnum.UNDEFINED;
		minAmountByCurrency = MapTO.EMPTY;
		withdrawLastMoney = false;
	}

	protected Object cloneInternal() {
		WithdrawalMethodTO clone = new WithdrawalMethodTO();
		copySelf(clone);
		return clone;
	}

	/**
	 * Copies references, not contents, so the clone and this object refer to the same MapTO of
	 * minimum amounts.
	 */
	protected void copySelf(WithdrawalMethodTO clone) {
		super.copySelf(clone);
		clone.name = name;
		clone.paymentMethodId = paymentMethodId;
		clone.type = type;
		clone.minAmountByCurrency = minAmountByCurrency;
		clone.maxWithdrawalAmount = maxWithdrawalAmount;
		clone.withdrawLastMoney = withdrawLastMoney;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		// The cast requires base to be a WithdrawalMethodTO. Each field becomes Util.diff of this
		// value against the base value, and patchImpl reverses this with Util.patch.
		WithdrawalMethodTO that = (WithdrawalMethodTO)base;
		maxWithdrawalAmount = Util.diff(maxWithdrawalAmount, that.maxWithdrawalAmount);
		minAmountByCurrency = (MapTO)Util.diff(minAmountByCurrency, that.minAmountByCurrency);
		name = (String)Util.diff(name, that.name);
		paymentMethodId = Util.diff(paymentMethodId, that.paymentMethodId);
		type = (WithdrawalMethodEnum)Util.diff(type, that.type);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		// This cast is reached only after super.equals has accepted o, so anything it accepts that
		// is not a WithdrawalMethodTO would raise ClassCastException here.
		WithdrawalMethodTO that = (WithdrawalMethodTO)o;
		if (maxWithdrawalAmount != that.maxWithdrawalAmount)
			return false;
		if (minAmountByCurrency != null ? !minAmountByCurrency.equals(that.minAmountByCurrency)
				: that.minAmountByCurrency != null)
			return false;
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		if (paymentMethodId != that.paymentMethodId)
			return false;
		if (type != null ? !type.equals(that.type) : that.type != null)
			return false;
		if (withdrawLastMoney != that.withdrawLastMoney)
			return false;
		return true;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public long getMaxWithdrawalAmount() {
		return maxWithdrawalAmount;
	}

	public MapTO getMinAmountByCurrency() {
		return minAmountByCurrency;
	}

	public String getName() {
		return name;
	}

	public int getPaymentMethodId() {
		return paymentMethodId;
	}

	public WithdrawalMethodEnum getType() {
		return type;
	}

	public int hashCode() {
		int result = super.hashCode();
		// The long is narrowed to its low 32 bits, so 4294967297L (2^32 + 1) contributes the same
		// 1 as 1L. Equal objects still hash equally, which is all that equals requires.
		result = 31 * result + (int)maxWithdrawalAmount;
		result = 31 * result + (minAmountByCurrency != null ? minAmountByCurrency.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + paymentMethodId;
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (withdrawLastMoney ? 1 : 0);
		return result;
	}

	public boolean isWithdrawLastMoney() {
		return withdrawLastMoney;
	}

	protected void patchImpl(DiffableObject delta) {
		super.patchImpl(delta);
		WithdrawalMethodTO that = (WithdrawalMethodTO)delta;
		maxWithdrawalAmount = Util.patch(maxWithdrawalAmount, that.maxWithdrawalAmount);
		minAmountByCurrency = (MapTO)Util.patch(minAmountByCurrency, that.minAmountByCurrency);
		name = (String)Util.patch(name, that.name);
		paymentMethodId = Util.patch(paymentMethodId, that.paymentMethodId);
		type = (WithdrawalMethodEnum)Util.patch(type, that.type);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		if (protocolVersion < 121)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
		maxWithdrawalAmount = in.readCompactLong();
		// Wire order after the base fields is: maximum amount, a legacy string below 123, the
		// currency map from 124, a legacy long below 124, name, payment method id from 123, type,
		// and the flag from 129. For version 122 this reads long, string, long, name and type,
		// leaving paymentMethodId and the map as they were before the read.
		if (protocolVersion < 123 && protocolVersion >= -27)
			in.readString(); // legacy field, value ignored
		if (protocolVersion >= 124)
			minAmountByCurrency = (MapTO)in.readCustomSerializable();
		if (protocolVersion < 124 && protocolVersion >= -27)
			in.readCompactLong(); // legacy field, value ignored
		name = in.readString();
		if (protocolVersion >= 123)
			paymentMethodId = in.readCompactInt();
		type = (WithdrawalMethodEnum)in.readCustomSerializable();
		if (protocolVersion >= 129)
			withdrawLastMoney = in.readBoolean();
	}

	public void setMaxWithdrawalAmount(long t) {
		checkReadOnly();
		maxWithdrawalAmount = t;
	}

	public void setMinAmountByCurrency(MapTO t) {
		checkReadOnly();
		// Null becomes MapTO.EMPTY, just as setName and setType substitute an empty string and
		// UNDEFINED, so fields set through setters are never null.
		minAmountByCurrency = t == null ? MapTO.EMPTY : t;
	}

	public void setName(String t) {
		checkReadOnly();
		name = t == null ? "" : t;
	}

	public void setPaymentMethodId(int t) {
		checkReadOnly();
		paymentMethodId = t;
	}

	public boolean setReadOnly() {
		// The child objects are marked only when super.setReadOnly returns true; a false result
		// leaves minAmountByCurrency and type untouched.
		if (super.setReadOnly()) {
			minAmountByCurrency.setReadOnly();
			type.setReadOnly();
			return true;
		}
		return false;
	}

	public void setType(WithdrawalMethodEnum t) {
		checkReadOnly();
		type = t == null ? WithdrawalMethodEnum.UNDEFINED : t;
	}

	public void setWithdrawLastMoney(boolean t) {
		checkReadOnly();
		withdrawLastMoney = t;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("WithdrawalMethodTO").append('{');
		buf.append("maxWithdrawalAmount").append('=').append(maxWithdrawalAmount).append(", ");
		buf.append("minAmountByCurrency").append('=').append(minAmountByCurrency).append(", ");
		buf.append("name").append('=').append(name).append(", ");
		buf.append("paymentMethodId").append('=').append(paymentMethodId).append(", ");
		buf.append("type").append('=').append(type).append(", ");
		buf.append("withdrawLastMoney").append('=').append(withdrawLastMoney).append(", ");
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 121)
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
		out.writeCompactLong(maxWithdrawalAmount);
		// Writes a placeholder empty string here, and a placeholder 0 long below, for the legacy
		// slots that readSelf skips, so an older-version reader stays aligned with the fields that
		// follow.
		if (protocolVersion < 123 && protocolVersion >= -27)
			out.writeString("");
		if (protocolVersion >= 124)
			out.writeCustomSerializable(minAmountByCurrency);
		if (protocolVersion < 124 && protocolVersion >= -27)
			out.writeCompactLong(0L);
		out.writeString(name);
		if (protocolVersion >= 123)
			out.writeCompactInt(paymentMethodId);
		// Each write must match readSelf in both order and version condition; moving one, or
		// changing its condition, shifts every later field for the reader.
		out.writeCustomSerializable(type);
		if (protocolVersion >= 129)
			out.writeBoolean(withdrawLastMoney);
	}
}
