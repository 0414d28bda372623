/*
 * Carries one price alert across the custom stream: an id, an alert kind, a numeric value, a list
 * of notification methods and reminder data. It plugs into the DiffableObject framework, supplying
 * per-field clone, diff, patch, equality and hashing. It reads and writes its fields in one fixed
 * order after the base-class state. Setters check read-only state first and map null to each
 * field's default, and freezing an instance also freezes its nested objects.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AlertTO extends DiffableObject implements CustomSerializable {
	/**
	 * Shared default instance, frozen by the static block below so getEmptyInstance can hand it
	 * out without it being modified.
	 */
	public static final AlertTO EMPTY = new AlertTO();

	static {
		EMPTY.setReadOnly();
	}

	private long uniqueId;

	private AlertTypeEnum type = AlertTypeEnum.UNDEFINED;

	/**
	 * Starts at 1, not 0, so a new alert and EMPTY both carry value 1.
	 */
	private long value = 1L;

	private ListTO notificationMethods = ListTO.EMPTY;

	private ReminderDataTO reminderData = ReminderDataTO.EMPTY;

	public AlertTO() {
	}

	protected Object cloneInternal() {
		AlertTO clone = new AlertTO();
		copySelf(clone);
		return clone;
	}

	/**
	 * Copies references, not nested objects, so the clone shares its ListTO and ReminderDataTO
	 * with this instance.
	 */
	protected void copySelf(AlertTO ancestor) {
		super.copySelf(ancestor);
		ancestor.uniqueId = uniqueId;
		ancestor.type = type;
		ancestor.value = value;
		ancestor.notificationMethods = notificationMethods;
		ancestor.reminderData = reminderData;
	}

	protected void diffImpl(DiffableObject _target) {
		super.diffImpl(_target);
		AlertTO target = (AlertTO)_target;
		// Each field is replaced by Util.diff of its own value and the target's; patchImpl mirrors
		// this field by field with Util.patch.
		this.notificationMethods = (ListTO)Util.diff(this.notificationMethods, target.notificationMethods);
		this.reminderData = (ReminderDataTO)Util.diff(this.reminderData, target.reminderData);
		this.type = (AlertTypeEnum)Util.diff(this.type, target.type);
		this.uniqueId = Util.diff(this.uniqueId, target.uniqueId);
		this.value = Util.diff(this.value, target.value);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		} else {
			// The cast is reached only when super.equals returned true. Object fields are compared
			// null-safely because readSelf assigns whatever the stream returns, bypassing the
			// setters' null defaults.
			AlertTO other = (AlertTO)obj;
			if (notificationMethods != null ? !notificationMethods.equals(other.notificationMethods) : other.notificationMethods != null) {
				return false;
			} else if (reminderData != null ? !reminderData.equals(other.reminderData) : other.reminderData != null) {
				return false;
			} else if (type != null ? !type.equals(other.type) : other.type != null) {
				return false;
			} else if (uniqueId != other.uniqueId) {
				return false;
			} else {
				return value == other.value;
			}
		}
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getNotificationMethods() {
		return notificationMethods;
	}

	public ReminderDataTO getReminderData() {
		return reminderData;
	}

	public AlertTypeEnum getType() {
		return type;
	}

	public long getUniqueId() {
		return uniqueId;
	}

	public long getValue() {
		return value;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (notificationMethods != null ? notificationMethods.hashCode() : 0);
		result = result * 31 + (reminderData != null ? reminderData.hashCode() : 0);
		result = result * 31 + (type != null ? type.hashCode() : 0);
		// Casting to int keeps only the low 32 bits, so ids 5 and 4294967301 add the same amount;
		// equals still tells them apart.
		result = result * 31 + (int)uniqueId;
		result = result * 31 + (int)value;
		return result;
	}

	protected void patchImpl(DiffableObject _target) {
		super.patchImpl(_target);
		AlertTO target = (AlertTO)_target;
		this.notificationMethods = (ListTO)Util.patch(this.notificationMethods, target.notificationMethods);
		this.reminderData = (ReminderDataTO)Util.patch(this.reminderData, target.reminderData);
		this.type = (AlertTypeEnum)Util.patch(this.type, target.type);
		this.uniqueId = Util.patch(this.uniqueId, target.uniqueId);
		this.value = Util.patch(this.value, target.value);
	}

	/**
	 * Field order here must match writeSelf exactly: base state, notificationMethods,
	 * reminderData, type, uniqueId, value. Reordering either side corrupts every field that
	 * follows.
	 */
	public void readSelf(CustomInputStream cis) throws IOException {
		int protocolVersion = cis.getProtocolVersion();
		if (protocolVersion < 131) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		} else {
			super.readSelf(cis);
			notificationMethods = (ListTO)cis.readCustomSerializable();
			reminderData = (ReminderDataTO)cis.readCustomSerializable();
			type = (AlertTypeEnum)cis.readCustomSerializable();
			uniqueId = cis.readCompactLong();
			value = cis.readCompactLong();
		}
	}

	public void setNotificationMethods(ListTO notificationMethods) {
		checkReadOnly();
		// Null becomes ListTO.EMPTY, keeping the field non-null for setReadOnly, which calls a
		// method on it without a null check.
		this.notificationMethods = notificationMethods == null ? ListTO.EMPTY : notificationMethods;
	}

	public boolean setReadOnly() {
		// Nested objects are frozen only when super.setReadOnly returns true; otherwise they are
		// left untouched and false is returned.
		if (super.setReadOnly()) {
			notificationMethods.setReadOnly();
			reminderData.setReadOnly();
			type.setReadOnly();
			return true;
		}
		return false;
	}

	public void setReminderData(ReminderDataTO reminderData) {
		checkReadOnly();
		this.reminderData = reminderData == null ? ReminderDataTO.EMPTY : reminderData;
	}

	public void setType(AlertTypeEnum type) {
		checkReadOnly();
		this.type = type == null ? AlertTypeEnum.UNDEFINED : type;
	}

	public void setUniqueId(long uniqueId) {
		checkReadOnly();
		this.uniqueId = uniqueId;
	}

	public void setValue(long value) {
		checkReadOnly();
		this.value = value;
	}

	public String toString() {
		return "AlertTO{" +
			   "uniqueId=" + uniqueId +
			   ", type=" + type +
			   ", value=" + value +
			   ", notificationMethods=" + notificationMethods +
			   ", reminderData=" + reminderData +
			   '}';
	}

	public void writeSelf(CustomOutputStream cos) throws IOException {
		int protocolVersion = cos.getProtocolVersion();
		// Older protocol versions are rejected before anything is written, so a failed call leaves
		// the stream untouched by this object.
		if (protocolVersion < 131) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		} else {
			super.writeSelf(cos);
			cos.writeCustomSerializable(notificationMethods);
			cos.writeCustomSerializable(reminderData);
			cos.writeCustomSerializable(type);
			cos.writeCompactLong(uniqueId);
			cos.writeCompactLong(value);
		}
	}
}
