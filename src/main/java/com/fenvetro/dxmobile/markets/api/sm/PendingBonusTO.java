/*
 * Holds one pending bonus record as a copyable, comparable and streamable value: point counts,
 * amounts, a status code, an expiration time, a type string and two enum values. cloneInternal and
 * copySelf build field-by-field copies, while diffImpl and patchImpl fold each field through
 * Util.diff or Util.patch against another instance of this class. equals, hashCode and toString
 * cover the same eight fields after their superclass parts. readSelf and writeSelf must stay in
 * lockstep: both reject protocol versions below 71 and handle the fields in one shared order,
 * skipping those the version predates. The read-only EMPTY instance defines what isEmpty treats as
 * empty.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PendingBonusTO extends DiffableObject implements CustomSerializable {
	/**
	 * Shared instance returned by getEmptyInstance; because isEmpty compares with equals against
	 * it, an object counts as empty only when its superclass state and its fields all match those
	 * of a freshly built instance.
	 */
	public static final PendingBonusTO EMPTY;
	static {
		EMPTY = new PendingBonusTO();
		// Freezing happens once at class load, so any setter later called on EMPTY goes through
		// checkReadOnly on a read-only object.
		EMPTY.setReadOnly();
	}
	private int currentPointsAmount = 0;
	private int status = 0;
	private int amount = 0;
	private int targetAmountOfPoints = 0;
	private long expirationTime = 0L;
	private String bonusType = "";
	/**
	 * These enum defaults are also what readSelf leaves in place when the stream's protocol
	 * version is too old to carry the field.
	 */
	private BonusStateEnum state = BonusStateEnum.EXPIRED;
	private ManualBonusReasonEnum bonusReason = ManualBonusReasonEnum.UNKNOWN;
	protected Object cloneInternal() {
		PendingBonusTO obj = new PendingBonusTO();
		copySelf(obj);
		return obj;
	}
	/**
	 * Object fields are copied by reference, so the copy shares the same String and enum instances
	 * as this object.
	 */
	protected void copySelf(PendingBonusTO obj) {
		super.copySelf(obj);
		obj.currentPointsAmount = currentPointsAmount;
		obj.status = status;
		obj.amount = amount;
		obj.targetAmountOfPoints = targetAmountOfPoints;
		obj.expirationTime = expirationTime;
		obj.bonusType = bonusType;
		obj.state = state;
		obj.bonusReason = bonusReason;
	}
	protected void diffImpl(DiffableObject o) {
		super.diffImpl(o);
		// The cast assumes the argument is a PendingBonusTO; any other DiffableObject subtype
		// throws ClassCastException here, after super.diffImpl has already run.
		PendingBonusTO diffable = (PendingBonusTO) o;
		amount = Util.diff(amount, diffable.amount);
		bonusReason = (ManualBonusReasonEnum) Util.diff(bonusReason, diffable.bonusReason);
		bonusType = (String) Util.diff(bonusType, diffable.bonusType);
		currentPointsAmount = Util.diff(currentPointsAmount, diffable.currentPointsAmount);
		expirationTime = Util.diff(expirationTime, diffable.expirationTime);
		state = (BonusStateEnum) Util.diff(state, diffable.state);
		status = Util.diff(status, diffable.status);
		targetAmountOfPoints = Util.diff(targetAmountOfPoints, diffable.targetAmountOfPoints);
	}
	public boolean equals(Object o) {
		if (super.equals(o)) {
			PendingBonusTO obj = (PendingBonusTO) o;
			// Fields are compared only after super.equals passes, and the three object fields use
			// a null-safe comparison.
			return amount == obj.amount && (bonusReason == null ? obj.bonusReason == null : bonusReason.equals(obj.bonusReason)) && (bonusType == null ? obj.bonusType == null : bonusType.equals(obj.bonusType)) && currentPointsAmount == obj.currentPointsAmount && expirationTime == obj.expirationTime && (state == null ? obj.state == null : state.equals(obj.state)) && status == obj.status && targetAmountOfPoints == obj.targetAmountOfPoints;
		}
		return false;
	}
	public int getAmount() {
		return amount;
	}
	public ManualBonusReasonEnum getBonusReason() {
		return bonusReason;
	}
	public String getBonusType() {
		return bonusType;
	}
	public int getCurrentPointsAmount() {
		return currentPointsAmount;
	}
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}
	public long getExpirationTime() {
		return expirationTime;
	}
	public BonusStateEnum getState() {
		return state;
	}
	public int getStatus() {
		return status;
	}
	public int getTargetAmountOfPoints() {
		return targetAmountOfPoints;
	}
	public int hashCode() {
		// Each step multiplies the running value by 31 and adds the next field; the (int) cast
		// keeps only the low 32 bits of expirationTime, so times that differ only in their upper
		// bits hash alike.
		return ((((((((super.hashCode() * 31 + amount) * 31 + (bonusReason == null ? 0 : bonusReason.hashCode())) * 31 + (bonusType == null ? 0 : bonusType.hashCode())) * 31 + currentPointsAmount) * 31 + (int) expirationTime) * 31 + (state == null ? 0 : state.hashCode())) * 31 + status) * 31 + targetAmountOfPoints);
	}
	public boolean isEmpty() {
		return equals(EMPTY);
	}
	protected void patchImpl(DiffableObject o) {
		super.patchImpl(o);
		PendingBonusTO patchable = (PendingBonusTO) o;
		amount = Util.patch(amount, patchable.amount);
		bonusReason = (ManualBonusReasonEnum) Util.patch(bonusReason, patchable.bonusReason);
		bonusType = (String) Util.patch(bonusType, patchable.bonusType);
		currentPointsAmount = Util.patch(currentPointsAmount, patchable.currentPointsAmount);
		expirationTime = Util.patch(expirationTime, patchable.expirationTime);
		state = (BonusStateEnum) Util.patch(state, patchable.state);
		status = Util.patch(status, patchable.status);
		targetAmountOfPoints = Util.patch(targetAmountOfPoints, patchable.targetAmountOfPoints);
	}
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// The version check runs before super.readSelf, so nothing is consumed from the stream
		// when the version is rejected.
		if (version < 71) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		amount = in.readCompactInt();
		// some fields exist only in newer protocol versions
		if (version >= 83) {
			// At version 81 or 82, bonusType and state are read but bonusReason is not, so it
			// keeps its current value, which is UNKNOWN on a new object.
			bonusReason = (ManualBonusReasonEnum) in.readCustomSerializable();
		}
		if (version >= 81) {
			bonusType = in.readString();
		}
		currentPointsAmount = in.readCompactInt();
		expirationTime = in.readCompactLong();
		if (version >= 81) {
			state = (BonusStateEnum) in.readCustomSerializable();
		}
		status = in.readCompactInt();
		targetAmountOfPoints = in.readCompactInt();
	}
	public void setAmount(int value) {
		checkReadOnly();
		amount = value;
	}
	public void setBonusReason(ManualBonusReasonEnum value) {
		checkReadOnly();
		checkIfNull(value);
		bonusReason = value;
	}
	public void setBonusType(String value) {
		checkReadOnly();
		bonusType = value;
	}
	public void setCurrentPointsAmount(int value) {
		checkReadOnly();
		currentPointsAmount = value;
	}
	public void setExpirationTime(long value) {
		checkReadOnly();
		expirationTime = value;
	}
	public boolean setReadOnly() {
		// The read-only flag reaches the nested enum values only when the superclass call returns
		// true; otherwise this returns false and leaves them as they are.
		if (super.setReadOnly()) {
			bonusReason.setReadOnly();
			if (state != null) {
				state.setReadOnly();
			}
			return true;
		}
		return false;
	}
	public void setState(BonusStateEnum value) {
		checkReadOnly();
		state = value;
	}
	public void setStatus(int value) {
		checkReadOnly();
		status = value;
	}
	public void setTargetAmountOfPoints(int value) {
		checkReadOnly();
		targetAmountOfPoints = value;
	}
	public String toString() {
		return new StringBuffer().append("PendingBonusTO{").append("amount=").append(amount).append(", ").append("bonusReason=").append(String.valueOf(bonusReason)).append(", ").append("bonusType=").append(String.valueOf(bonusType)).append(", ").append("currentPointsAmount=").append(currentPointsAmount).append(", ").append("expirationTime=").append(expirationTime).append(", ").append("state=").append(String.valueOf(state)).append(", ").append("status=").append(status).append(", ").append("targetAmountOfPoints=").append(targetAmountOfPoints).append(", ").append(super.toString()).append("}").toString();
	}
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 71) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		out.writeCompactInt(amount);
		// The order and version thresholds here must match readSelf exactly, or a reader at the
		// same version would take each value as the wrong field.
		if (version >= 83) {
			out.writeCustomSerializable(bonusReason);
		}
		if (version >= 81) {
			out.writeString(bonusType);
		}
		out.writeCompactInt(currentPointsAmount);
		out.writeCompactLong(expirationTime);
		if (version >= 81) {
			out.writeCustomSerializable(state);
		}
		out.writeCompactInt(status);
		out.writeCompactInt(targetAmountOfPoints);
	}
}
