/*
 * Holds the stop price, its error code, the price offset and three price rules shared by
 * attached-order preference objects. It carries these fields through the copy, diff/patch,
 * equality, read-only and stream-serialization hooks inherited from OrderIssuePreferencesTO. Every
 * setter calls checkReadOnly before changing anything, so values can change only until setReadOnly
 * freezes the object and its nested rules. Each hook runs the superclass version first and then
 * handles this class's six fields, and subclasses extend the same chain. readSelf and writeSelf
 * reject protocol versions below 36 and must keep the same field order.
 */
package com.fenvetro.dxmarket.api.order.attached;

import com.fenvetro.dxmarket.api.order.OrderIssuePreferencesTO;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Base class that contains common properties for attached orders preferences.
 */
public abstract class AttachedPreferencesTO extends OrderIssuePreferencesTO implements CustomSerializable {

	/**
	 * Raw long price, written and read with writeCompactLong and readCompactLong.
	 */
	private long price;

	private String priceError = "";

	private long priceOffset;

	/**
	 * The three rule fields start as the shared ParameterRuleTO.EMPTY, and their setters reject
	 * null through checkIfNull, so setReadOnly can freeze them without a null check.
	 */
	private ParameterRuleTO buyPriceRule = ParameterRuleTO.EMPTY;

	private ParameterRuleTO priceOffsetRule = ParameterRuleTO.EMPTY;

	private ParameterRuleTO sellPriceRule = ParameterRuleTO.EMPTY;

	/**
	 * Attached stop price in terms of {@code xxx.price_opt} 
	 * parameter, instrument and currency.
	 * @return Attached stop price.
	 */
	public long getPrice() {
		return price;
	}

	public void setPrice(long price) {
		// checkReadOnly runs before the assignment in every setter, so a frozen instance is
		// checked before any field changes.
		checkReadOnly();
		this.price = price;
	}

	/**
	 * Error code for price {@link OrderIssueCodeEnum}.
	 * @return error code for stop price. 
	 */
	public String getPriceError() {
		return priceError;
	}

	public void setPriceError(String priceError) {
		checkReadOnly();
		// Null is rejected here, yet equals and hashCode still guard against a null priceError.
		checkIfNull(priceError);
		this.priceError = priceError;
	}

	/**
	 * Gets the distance between the order execution price (the quantitative price) and 
	 * the stop-loss / take-profit order in terms of {@code xxx.price_opt} parameter,
	 * instrument and currency.
	 * @return distance between the quantitative price and the stop-loss order.
	 */
	public long getPriceOffset() {
		return priceOffset;
	}

	public void setPriceOffset(long priceOffset) {
		checkReadOnly();
		this.priceOffset = priceOffset;
	}

	/**
	 * Returns {@link DocumentedParameterTO#PROFIT_PRICE} or {@link DocumentedParameterTO#LOSS_PRICE}
	 * rule of the associated position, depending on attached order direction.
	 * @return position rules
	 */
	public ParameterRuleTO getBuyPriceRule() {
		return buyPriceRule;
	}

	public void setBuyPriceRule(ParameterRuleTO buyPriceRule) {
		checkReadOnly();
		checkIfNull(buyPriceRule);
		this.buyPriceRule = buyPriceRule;
	}

	/**
	 * Returns {@link DocumentedParameterTO#PROFIT_PRICE_OFFSET} or {@link DocumentedParameterTO#LOSS_PRICE_OFFSET}
	 * rule of the associated position, depending on attached order direction.
	 * @return position rules
	 */
	public ParameterRuleTO getPriceOffsetRule() {
		return priceOffsetRule;
	}

	public void setPriceOffsetRule(ParameterRuleTO priceOffsetRule) {
		checkReadOnly();
		checkIfNull(priceOffsetRule);
		this.priceOffsetRule = priceOffsetRule;
	}

	/**
	 * Returns {@link DocumentedParameterTO#LOSS_PRICE} or {@link DocumentedParameterTO#PROFIT_PRICE}
	 * rule of the associated position, depending on attached order direction.
	 * @return position rules
	 */
	public ParameterRuleTO getSellPriceRule() {
		return sellPriceRule;
	}

	public void setSellPriceRule(ParameterRuleTO sellPriceRule) {
		checkReadOnly();
		checkIfNull(sellPriceRule);
		this.sellPriceRule = sellPriceRule;
	}

	@Override
	protected Object cloneInternal() {
		return null;
	}

	/**
	 * Copies the superclass part first, then each field of this class; the ParameterRuleTO
	 * references are assigned, so the copy and the source point at the same rule objects.
	 */
	protected void copySelf(AttachedPreferencesTO o) {
		super.copySelf(o);
		o.price = this.price;
		o.priceError = this.priceError;
		o.priceOffset = this.priceOffset;
		o.buyPriceRule = this.buyPriceRule;
		o.priceOffsetRule = this.priceOffsetRule;
		o.sellPriceRule = this.sellPriceRule;
	}

	@Override
	protected void diffImpl(DiffableObject diff) {
		super.diffImpl(diff);
		// diff must be an AttachedPreferencesTO; each field is overwritten in place with Util.diff
		// of this object's value against the other's.
		AttachedPreferencesTO d = (AttachedPreferencesTO) diff;
		this.price = Util.diff(this.price, d.price);
		this.priceError = (String) Util.diff(this.priceError, d.priceError);
		this.priceOffset = Util.diff(this.priceOffset, d.priceOffset);
		this.buyPriceRule = (ParameterRuleTO) Util.diff(this.buyPriceRule, d.buyPriceRule);
		this.priceOffsetRule = (ParameterRuleTO) Util.diff(this.priceOffsetRule, d.priceOffsetRule);
		this.sellPriceRule = (ParameterRuleTO) Util.diff(this.sellPriceRule, d.sellPriceRule);
	}

	@Override
	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		AttachedPreferencesTO other = (AttachedPreferencesTO) obj;
		if (this.buyPriceRule != null ? !this.buyPriceRule.equals(other.buyPriceRule) : other.buyPriceRule != null) {
			return false;
		}
		if (this.price != other.price) {
			return false;
		}
		if (this.priceError != null ? !this.priceError.equals(other.priceError) : other.priceError != null) {
			return false;
		}
		if (this.priceOffset != other.priceOffset) {
			return false;
		}
		if (this.priceOffsetRule != null ? !this.priceOffsetRule.equals(other.priceOffsetRule) : other.priceOffsetRule != null) {
			return false;
		}
		if (this.sellPriceRule != null ? !this.sellPriceRule.equals(other.sellPriceRule) : other.sellPriceRule != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (buyPriceRule != null ? buyPriceRule.hashCode() : 0);
		// Casting the long to int keeps only its low 32 bits, so 1L and 4294967297L both
		// contribute 1; equals still compares the full long, so equal objects hash equally.
		result = 31 * result + (int) price;
		result = 31 * result + (priceError != null ? priceError.hashCode() : 0);
		result = 31 * result + (int) priceOffset;
		result = 31 * result + (priceOffsetRule != null ? priceOffsetRule.hashCode() : 0);
		result = 31 * result + (sellPriceRule != null ? sellPriceRule.hashCode() : 0);
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject diff) {
		super.patchImpl(diff);
		// Reverses diffImpl field by field, with Util.patch combining this object's value and d's
		// value into the result.
		AttachedPreferencesTO d = (AttachedPreferencesTO) diff;
		this.buyPriceRule = (ParameterRuleTO) Util.patch(this.buyPriceRule, d.buyPriceRule);
		this.price = Util.patch(this.price, d.price);
		this.priceError = (String) Util.patch(this.priceError, d.priceError);
		this.priceOffset = Util.patch(this.priceOffset, d.priceOffset);
		this.priceOffsetRule = (ParameterRuleTO) Util.patch(this.priceOffsetRule, d.priceOffsetRule);
		this.sellPriceRule = (ParameterRuleTO) Util.patch(this.sellPriceRule, d.sellPriceRule);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		// Versions below 36 are refused before any field is read, so the stream ends in
		// InvalidObjectException rather than being parsed with the wrong layout.
		if (version < 36) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		// The read order must match writeSelf exactly: after the superclass fields come
		// buyPriceRule, price, priceError, priceOffset, priceOffsetRule and sellPriceRule.
		this.buyPriceRule = (ParameterRuleTO) in.readCustomSerializable();
		this.price = in.readCompactLong();
		this.priceError = in.readString();
		this.priceOffset = in.readCompactLong();
		this.priceOffsetRule = (ParameterRuleTO) in.readCustomSerializable();
		this.sellPriceRule = (ParameterRuleTO) in.readCustomSerializable();
	}

	@Override
	public boolean setReadOnly() {
		// Nested rules are frozen only when super.setReadOnly() reports true, and that same result
		// is returned so subclasses can decide whether to freeze their own fields.
		if (super.setReadOnly()) {
			buyPriceRule.setReadOnly();
			priceOffsetRule.setReadOnly();
			sellPriceRule.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		// This class's fields come first, and the superclass string is nested inside the same
		// braces.
		StringBuffer buf = new StringBuffer();
		buf.append("AttachedPreferencesTO").append('{');
		buf.append("buyPriceRule=").append(buyPriceRule).append(", ");
		buf.append("price=").append(price).append(", ");
		buf.append("priceError=").append(priceError).append(", ");
		buf.append("priceOffset=").append(priceOffset).append(", ");
		buf.append("priceOffsetRule=").append(priceOffsetRule).append(", ");
		buf.append("sellPriceRule=").append(sellPriceRule).append(", ");
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		// Uses the same version gate as readSelf, so writing and reading fail together for
		// versions below 36.
		if (version < 36) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		// Mirrors the order in readSelf; changing one without the other shifts every later field
		// for all subclasses.
		out.writeCustomSerializable(buyPriceRule);
		out.writeCompactLong(price);
		out.writeString(priceError);
		out.writeCompactLong(priceOffset);
		out.writeCustomSerializable(priceOffsetRule);
		out.writeCustomSerializable(sellPriceRule);
	}
}
