/*
 * Carries the inputs for validating an order or position edit: the action, amount, entry,
 * stop-loss and take-profit prices with their on/off and user-specified flags, expiry, and the
 * identifying ids and enums. Besides getters and setters, the class supports four mechanisms that
 * must all list the same fields: copySelf for cloning, diffImpl and patchImpl for sending changed
 * values against a previous instance, equals with hashCode, and readSelf with writeSelf for the
 * wire format. readSelf and writeSelf must handle fields in identical order under identical
 * protocol-version gates, or the receiving side misreads every later field. Every setter calls
 * checkReadOnly before it assigns.
 */
package com.fenvetro.dxmarket.api.editor.calculations;

import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Helper container for logging, client server communication and other various tasks
 */
public class OrderEditValidationTO extends DiffableObject implements CustomSerializable {
	/**
	 * A single shared default instance, built once and frozen in the static block;
	 * getEmptyInstance returns this same object each time.
	 */
	public static final OrderEditValidationTO EMPTY;

	static {
		EMPTY = new OrderEditValidationTO();
		// Through the override below, freezing EMPTY also calls setReadOnly on the default enum
		// constants its fields hold, such as OrderActionEnum.UNDEFINED.
		EMPTY.setReadOnly();
	}

	/**
	 * Prices and the amount are raw longs written with writeCompactLong, and the setters do no
	 * scaling or range checks, so any long, including zero and negatives, is stored as given.
	 */
	private long amount;
	private long entryUserSpecifiedPrice;
	private long expireAt;
	private long fillPrice;
	private long stopLossUserSpecifiedPrice;
	private long takeProfitUserSpecifiedPrice;
	/**
	 * equals, hashCode, copySelf, toString and the stream methods include these eight flags, but
	 * diffImpl and patchImpl do not pass them through Util.
	 */
	private boolean entryLimitOn;
	private boolean entryStopOn;
	private boolean stopLossOn;
	private boolean takeProfitOn;
	private boolean userSpecifiedAmount;
	private boolean userSpecifiedEntryPrice;
	private boolean userSpecifiedStopLossPrice;
	private boolean userSpecifiedTakeProfitPrice;
	/**
	 * Reference fields start non-null. The setters for action, operation, orderId, orderType and positionId
	 * go through checkIfNull, and setReadOnly dereferences the four enums without checking for
	 * null.
	 */
	private OrderActionEnum action = OrderActionEnum.UNDEFINED;
	/**
	 * Unlike the fields named in the comment above, timeInForce stays non-null because its setter
	 * maps null to UNDEFINED instead of rejecting it.
	 */
	private OrderExpirationEnum timeInForce = OrderExpirationEnum.UNDEFINED;
	private OrderOperationEnum operation = OrderOperationEnum.BUY;
	private OrderTypeEnum orderType = OrderTypeEnum.UNDEFINED;
	private String orderId = "";
	private String positionId = "";

	/**
	 * Builds a blank instance through the no-arg constructor and lets copySelf overwrite its
	 * fields.
	 */
	protected Object cloneInternal() {
		OrderEditValidationTO obj = new OrderEditValidationTO();
		copySelf(obj);
		return obj;
	}

	/**
	 * Assigns all twenty fields after the superclass state. The reference fields are assigned
	 * directly, so the target points at the same enum and String instances. A new field must be
	 * added here and in equals, hashCode, diffImpl, patchImpl, readSelf, writeSelf and toString.
	 */
	protected void copySelf(OrderEditValidationTO target) {
		super.copySelf(target);
		target.amount = amount;
		target.action = action;
		target.orderId = orderId;
		target.positionId = positionId;
		target.fillPrice = fillPrice;
		target.entryUserSpecifiedPrice = entryUserSpecifiedPrice;
		target.stopLossUserSpecifiedPrice = stopLossUserSpecifiedPrice;
		target.takeProfitUserSpecifiedPrice = takeProfitUserSpecifiedPrice;
		target.operation = operation;
		target.orderType = orderType;
		target.stopLossOn = stopLossOn;
		target.takeProfitOn = takeProfitOn;
		target.entryLimitOn = entryLimitOn;
		target.entryStopOn = entryStopOn;
		target.userSpecifiedAmount = userSpecifiedAmount;
		target.userSpecifiedEntryPrice = userSpecifiedEntryPrice;
		target.userSpecifiedStopLossPrice = userSpecifiedStopLossPrice;
		target.userSpecifiedTakeProfitPrice = userSpecifiedTakeProfitPrice;
		target.expireAt = expireAt;
		target.timeInForce = timeInForce;
	}

	/* (non-Javadoc)
	  * @see com.fenvetro.mobtr.api.DiffableObject#diffImpl(com.fenvetro.mobtr.api.DiffableObject)
	  */
	protected void diffImpl(DiffableObject from) {
		// Turns this object into a diff against from by replacing each long and reference field
		// with Util.diff of its current and previous value; patchImpl reverses this field by
		// field, so both methods must cover the same twelve fields.
		super.diffImpl(from);
		// The cast assumes from is this class; any other DiffableObject subtype throws
		// ClassCastException here.
		OrderEditValidationTO prev = (OrderEditValidationTO)from;
		this.action = (OrderActionEnum)Util.diff(action, prev.action);
		this.amount = Util.diff(amount, prev.amount);
		this.entryUserSpecifiedPrice = Util.diff(entryUserSpecifiedPrice, prev.entryUserSpecifiedPrice);
		this.expireAt = Util.diff(expireAt, prev.expireAt);
		this.fillPrice = Util.diff(fillPrice, prev.fillPrice);
		this.operation = (OrderOperationEnum)Util.diff(operation, prev.operation);
		this.orderId = (String)Util.diff(orderId, prev.orderId);
		this.orderType = (OrderTypeEnum)Util.diff(orderType, prev.orderType);
		this.positionId = (String)Util.diff(positionId, prev.positionId);
		this.stopLossUserSpecifiedPrice = Util.diff(stopLossUserSpecifiedPrice, prev.stopLossUserSpecifiedPrice);
		this.takeProfitUserSpecifiedPrice = Util.diff(takeProfitUserSpecifiedPrice, prev.takeProfitUserSpecifiedPrice);
		this.timeInForce = (OrderExpirationEnum)Util.diff(timeInForce, prev.timeInForce);
	}

	/**
	 * Compares all twenty fields after super.equals. Longs and booleans are compared by value, and
	 * references through equals with a null guard, so two instances with the same ids but one
	 * differing flag are unequal.
	 */
	public boolean equals(Object o) {
		if(!super.equals(o))
			return false;
		// The cast relies on super.equals having already returned false for objects that are not
		// of this type.
		OrderEditValidationTO that = (OrderEditValidationTO)o;
		if(action != null ? !action.equals(that.action) : that.action != null)
			return false;
		if(amount != that.amount)
			return false;
		if(entryLimitOn != that.entryLimitOn)
			return false;
		if(entryStopOn != that.entryStopOn)
			return false;
		if(entryUserSpecifiedPrice != that.entryUserSpecifiedPrice)
			return false;
		if(expireAt != that.expireAt)
			return false;
		if(fillPrice != that.fillPrice)
			return false;
		if(operation != null ? !operation.equals(that.operation) : that.operation != null)
			return false;
		if(orderId != null ? !orderId.equals(that.orderId) : that.orderId != null)
			return false;
		if(orderType != null ? !orderType.equals(that.orderType) : that.orderType != null)
			return false;
		if(positionId != null ? !positionId.equals(that.positionId) : that.positionId != null)
			return false;
		if(stopLossOn != that.stopLossOn)
			return false;
		if(stopLossUserSpecifiedPrice != that.stopLossUserSpecifiedPrice)
			return false;
		if(takeProfitOn != that.takeProfitOn)
			return false;
		if(takeProfitUserSpecifiedPrice != that.takeProfitUserSpecifiedPrice)
			return false;
		if(timeInForce != null ? !timeInForce.equals(that.timeInForce) : that.timeInForce != null)
			return false;
		if(userSpecifiedAmount != that.userSpecifiedAmount)
			return false;
		if(userSpecifiedEntryPrice != that.userSpecifiedEntryPrice)
			return false;
		if(userSpecifiedStopLossPrice != that.userSpecifiedStopLossPrice)
			return false;
		if(userSpecifiedTakeProfitPrice != that.userSpecifiedTakeProfitPrice)
			return false;
		return true;
	}

	public OrderActionEnum getAction() {
		return action;
	}

	public long getAmount() {
		return amount;
	}

	/**
	 * Returns the shared frozen EMPTY rather than a new instance.
	 */
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public long getEntryUserSpecifiedPrice() {
		return entryUserSpecifiedPrice;
	}

	public long getExpireAt() {
		return expireAt;
	}

	public long getFillPrice() {
		return fillPrice;
	}

	public OrderOperationEnum getOperation() {
		return operation;
	}

	public String getOrderId() {
		return orderId;
	}

	public OrderTypeEnum getOrderType() {
		return orderType;
	}

	public String getPositionId() {
		return positionId;
	}

	public long getStopLossUserSpecifiedPrice() {
		return stopLossUserSpecifiedPrice;
	}

	public long getTakeProfitUserSpecifiedPrice() {
		return takeProfitUserSpecifiedPrice;
	}

	public OrderExpirationEnum getTimeInForce() {
		return timeInForce;
	}

	/**
	 * Starts from the superclass hash and folds in each field with a multiplier of 31, in the same
	 * order that equals checks them.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (action != null ? action.hashCode() : 0);
		// The (int) cast keeps only the low 32 bits of a long, so an amount of 4294967301 (2^32 +
		// 5) contributes 5, the same as an amount of 5. Equal objects still hash alike because
		// equals compares the full values.
		result = 31 * result + (int)amount;
		result = 31 * result + (entryLimitOn ? 1 : 0);
		result = 31 * result + (entryStopOn ? 1 : 0);
		result = 31 * result + (int)entryUserSpecifiedPrice;
		result = 31 * result + (int)expireAt;
		result = 31 * result + (int)fillPrice;
		result = 31 * result + (operation != null ? operation.hashCode() : 0);
		result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
		result = 31 * result + (orderType != null ? orderType.hashCode() : 0);
		result = 31 * result + (positionId != null ? positionId.hashCode() : 0);
		result = 31 * result + (stopLossOn ? 1 : 0);
		result = 31 * result + (int)stopLossUserSpecifiedPrice;
		result = 31 * result + (takeProfitOn ? 1 : 0);
		result = 31 * result + (int)takeProfitUserSpecifiedPrice;
		result = 31 * result + (timeInForce != null ? timeInForce.hashCode() : 0);
		result = 31 * result + (userSpecifiedAmount ? 1 : 0);
		result = 31 * result + (userSpecifiedEntryPrice ? 1 : 0);
		result = 31 * result + (userSpecifiedStopLossPrice ? 1 : 0);
		result = 31 * result + (userSpecifiedTakeProfitPrice ? 1 : 0);
		return result;
	}

	public boolean isEntryLimitOn() {
		return entryLimitOn;
	}

	public boolean isEntryStopOn() {
		return entryStopOn;
	}

	public boolean isStopLossOn() {
		return stopLossOn;
	}

	public boolean isTakeProfitOn() {
		return takeProfitOn;
	}

	public boolean isUserSpecifiedAmount() {
		return userSpecifiedAmount;
	}

	public boolean isUserSpecifiedEntryPrice() {
		return userSpecifiedEntryPrice;
	}

	public boolean isUserSpecifiedStopLossPrice() {
		return userSpecifiedStopLossPrice;
	}

	public boolean isUserSpecifiedTakeProfitPrice() {
		return userSpecifiedTakeProfitPrice;
	}

	/**
	 * Applies a diff built by diffImpl: each of the same twelve fields becomes Util.patch of its
	 * current value and the diff's value, and the boolean flags are not patched in this method.
	 */
	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		OrderEditValidationTO objDiff = ((OrderEditValidationTO)diff);
		this.action = (OrderActionEnum)Util.patch(action, objDiff.action);
		this.amount = Util.patch(amount, objDiff.amount);
		this.entryUserSpecifiedPrice = Util.patch(entryUserSpecifiedPrice, objDiff.entryUserSpecifiedPrice);
		this.expireAt = Util.patch(expireAt, objDiff.expireAt);
		this.fillPrice = Util.patch(fillPrice, objDiff.fillPrice);
		this.operation = (OrderOperationEnum)Util.patch(operation, objDiff.operation);
		this.orderId = (String)Util.patch(orderId, objDiff.orderId);
		this.orderType = (OrderTypeEnum)Util.patch(orderType, objDiff.orderType);
		this.positionId = (String)Util.patch(positionId, objDiff.positionId);
		this.stopLossUserSpecifiedPrice = Util
						.patch(stopLossUserSpecifiedPrice, objDiff.stopLossUserSpecifiedPrice);
		this.takeProfitUserSpecifiedPrice = Util
						.patch(takeProfitUserSpecifiedPrice, objDiff.takeProfitUserSpecifiedPrice);
		this.timeInForce = (OrderExpirationEnum)Util.patch(timeInForce, objDiff.timeInForce);
	}

	/**
	 * Reads fields in exactly the order writeSelf writes them, which is alphabetical by field
	 * name; streams below version 114 are refused before anything is consumed.
	 */
	public void readSelf(CustomInputStream inputStream) throws IOException {
		int inProtocolVersion = inputStream.getProtocolVersion();
		if(inProtocolVersion < 114)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
											 inProtocolVersion);

		// Superclass state comes first on the wire, so it must be read before this class's own
		// fields.
		super.readSelf(inputStream);
		// The cast assumes the stream holds an OrderActionEnum at this position; any other type
		// read here throws ClassCastException.
		this.action = (OrderActionEnum)inputStream.readCustomSerializable();
		this.amount = inputStream.readCompactLong();
		this.entryLimitOn = inputStream.readBoolean();
		this.entryStopOn = inputStream.readBoolean();
		this.entryUserSpecifiedPrice = inputStream.readCompactLong();
		// expireAt and timeInForce are on the wire only from version 174 on. A version-150 stream,
		// for example, carries neither, so the instance keeps its current values, which on a fresh
		// object are 0 and UNDEFINED.
		if(inProtocolVersion >= 174) {
			this.expireAt = inputStream.readCompactLong();
		}
		this.fillPrice = inputStream.readCompactLong();
		this.operation = (OrderOperationEnum)inputStream.readCustomSerializable();
		this.orderId = inputStream.readString();
		this.orderType = (OrderTypeEnum)inputStream.readCustomSerializable();
		this.positionId = inputStream.readString();
		this.stopLossOn = inputStream.readBoolean();
		this.stopLossUserSpecifiedPrice = inputStream.readCompactLong();
		this.takeProfitOn = inputStream.readBoolean();
		this.takeProfitUserSpecifiedPrice = inputStream.readCompactLong();
		if(inProtocolVersion >= 174) {
			this.timeInForce = (OrderExpirationEnum)inputStream.readCustomSerializable();
		}
		this.userSpecifiedAmount = inputStream.readBoolean();
		this.userSpecifiedEntryPrice = inputStream.readBoolean();
		this.userSpecifiedStopLossPrice = inputStream.readBoolean();
		this.userSpecifiedTakeProfitPrice = inputStream.readBoolean();
	}

	public void setAction(OrderActionEnum action) {
		checkReadOnly();
		checkIfNull(action);
		this.action = action;
	}

	public void setAmount(long amount) {
		checkReadOnly();
		this.amount = amount;
	}

	public void setEntryLimitOn(boolean entryLimitOn) {
		checkReadOnly();
		this.entryLimitOn = entryLimitOn;
	}

	public void setEntryStopOn(boolean entryStopOn) {
		checkReadOnly();
		this.entryStopOn = entryStopOn;
	}

	public void setEntryUserSpecifiedPrice(long entryUserSpecifiedPrice) {
		checkReadOnly();
		this.entryUserSpecifiedPrice = entryUserSpecifiedPrice;
	}

	public void setExpireAt(long expireAt) {
		checkReadOnly();
		this.expireAt = expireAt;
	}

	public void setFillPrice(long fillPrice) {
		checkReadOnly();
		this.fillPrice = fillPrice;
	}

	public void setOperation(OrderOperationEnum operation) {
		checkReadOnly();
		checkIfNull(operation);
		this.operation = operation;
	}

	public void setOrderId(String orderId) {
		checkReadOnly();
		checkIfNull(orderId);
		this.orderId = orderId;
	}

	public void setOrderType(OrderTypeEnum orderType) {
		checkReadOnly();
		checkIfNull(orderType);
		this.orderType = orderType;
	}

	public void setPositionId(String positionId) {
		checkReadOnly();
		checkIfNull(positionId);
		this.positionId = positionId;
	}

	/**
	 * Freezes the four enum fields only when super.setReadOnly returns true, and passes that
	 * result on; a false result leaves the enums untouched.
	 */
	public boolean setReadOnly() {
		if(super.setReadOnly()) {
			action.setReadOnly();
			operation.setReadOnly();
			orderType.setReadOnly();
			timeInForce.setReadOnly();
			return true;
		} else {
			return false;
		}

	}

	public void setStopLossOn(boolean stopLossOn) {
		checkReadOnly();
		this.stopLossOn = stopLossOn;
	}

	public void setStopLossUserSpecifiedPrice(long stopLossUserSpecifiedPrice) {
		checkReadOnly();
		this.stopLossUserSpecifiedPrice = stopLossUserSpecifiedPrice;
	}

	public void setTakeProfitOn(boolean takeProfitOn) {
		checkReadOnly();
		this.takeProfitOn = takeProfitOn;
	}

	public void setTakeProfitUserSpecifiedPrice(long takeProfitUserSpecifiedPrice) {
		checkReadOnly();
		this.takeProfitUserSpecifiedPrice = takeProfitUserSpecifiedPrice;
	}

	/**
	 * A null argument is stored as UNDEFINED instead of being rejected, so this setter never
	 * leaves timeInForce null.
	 */
	public void setTimeInForce(OrderExpirationEnum oee) {
		checkReadOnly();
		this.timeInForce = oee == null ? OrderExpirationEnum.UNDEFINED : oee;
	}

	public void setUserSpecifiedAmount(boolean userSpecifiedAmount) {
		checkReadOnly();
		this.userSpecifiedAmount = userSpecifiedAmount;
	}

	public void setUserSpecifiedEntryPrice(boolean userSpecifiedEntryPrice) {
		checkReadOnly();
		this.userSpecifiedEntryPrice = userSpecifiedEntryPrice;
	}

	public void setUserSpecifiedStopLossPrice(boolean userSpecifiedStopLossPrice) {
		checkReadOnly();
		this.userSpecifiedStopLossPrice = userSpecifiedStopLossPrice;
	}

	public void setUserSpecifiedTakeProfitPrice(boolean userSpecifiedTakeProfitPrice) {
		checkReadOnly();
		this.userSpecifiedTakeProfitPrice = userSpecifiedTakeProfitPrice;
	}

	/**
	 * Lists the fields alphabetically, each followed by ", ", and then appends the superclass text
	 * just before the closing brace, so the output ends like "userSpecifiedTakeProfitPrice=false,
	 * " followed by the super text and "}".
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("OrderEditValidationTO{"); // NOI18N
		buff.append("action=").append(action).append(", "); // NOI18N
		buff.append("amount=").append(amount).append(", "); // NOI18N
		buff.append("entryLimitOn=").append(entryLimitOn).append(", "); // NOI18N
		buff.append("entryStopOn=").append(entryStopOn).append(", "); // NOI18N
		buff.append("entryUserSpecifiedPrice=").append(entryUserSpecifiedPrice).append(", "); // NOI18N
		buff.append("expireAt=").append(expireAt).append(", "); // NOI18N
		buff.append("fillPrice=").append(fillPrice).append(", "); // NOI18N
		buff.append("operation=").append(operation).append(", "); // NOI18N
		buff.append("orderId=").append(orderId).append(", "); // NOI18N
		buff.append("orderType=").append(orderType).append(", "); // NOI18N
		buff.append("positionId=").append(positionId).append(", "); // NOI18N
		buff.append("stopLossOn=").append(stopLossOn).append(", "); // NOI18N
		buff.append("stopLossUserSpecifiedPrice=").append(stopLossUserSpecifiedPrice).append(", "); // NOI18N
		buff.append("takeProfitOn=").append(takeProfitOn).append(", "); // NOI18N
		buff.append("takeProfitUserSpecifiedPrice=").append(takeProfitUserSpecifiedPrice).append(", "); // NOI18N
		buff.append("timeInForce=").append(timeInForce).append(", "); // NOI18N
		buff.append("userSpecifiedAmount=").append(userSpecifiedAmount).append(", "); // NOI18N
		buff.append("userSpecifiedEntryPrice=").append(userSpecifiedEntryPrice).append(", "); // NOI18N
		buff.append("userSpecifiedStopLossPrice=").append(userSpecifiedStopLossPrice).append(", "); // NOI18N
		buff.append("userSpecifiedTakeProfitPrice=").append(userSpecifiedTakeProfitPrice).append(", "); // NOI18N
		buff.append(super.toString());
		buff.append("}"); // NOI18N
		return buff.toString();
	}

	/**
	 * Mirrors readSelf, with the same version-114 cutoff, the same alphabetical field order and
	 * the same version-174 gates; changing one method without the other shifts every later field
	 * on the reading side.
	 */
	public void writeSelf(CustomOutputStream outputStream) throws IOException {
		int outProtocolVersion = outputStream.getProtocolVersion();
		if(outProtocolVersion < 114)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
											 outProtocolVersion);

		// Superclass state is written first to match the order readSelf consumes it in.
		super.writeSelf(outputStream);
		outputStream.writeCustomSerializable(action);
		outputStream.writeCompactLong(amount);
		outputStream.writeBoolean(entryLimitOn);
		outputStream.writeBoolean(entryStopOn);
		outputStream.writeCompactLong(entryUserSpecifiedPrice);
		// Uses the same 174 test as readSelf, so a stream written at a lower version carries
		// neither expireAt nor timeInForce.
		if(outProtocolVersion >= 174) {
			outputStream.writeCompactLong(expireAt);
		}
		outputStream.writeCompactLong(fillPrice);
		outputStream.writeCustomSerializable(operation);
		outputStream.writeString(orderId);
		outputStream.writeCustomSerializable(orderType);
		outputStream.writeString(positionId);
		outputStream.writeBoolean(stopLossOn);
		outputStream.writeCompactLong(stopLossUserSpecifiedPrice);
		outputStream.writeBoolean(takeProfitOn);
		outputStream.writeCompactLong(takeProfitUserSpecifiedPrice);
		if(outProtocolVersion >= 174) {
			outputStream.writeCustomSerializable(timeInForce);
		}
		outputStream.writeBoolean(userSpecifiedAmount);
		outputStream.writeBoolean(userSpecifiedEntryPrice);
		outputStream.writeBoolean(userSpecifiedStopLossPrice);
		outputStream.writeBoolean(userSpecifiedTakeProfitPrice);
	}
}
