/*
 * Holds commission, conversion-fee, margin and swap amounts as longs, plus a currency string and a
 * CommissionTypeEnum, and moves them through the DiffableObject machinery. That machinery covers
 * cloning through cloneInternal and copySelf, field-by-field diff and patch against a template,
 * equality and hashing, and versioned binary reading and writing. Each of these calls the
 * superclass version first and then handles the same twenty fields, so a new field has to be added
 * to every one of them. Setters call checkReadOnly before changing state, and readSelf and
 * writeSelf must stay mirror images in field order and version gates.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommissionDetailsTO extends DiffableObject implements CustomSerializable {
	/**
	 * Shared default instance returned by getEmptyInstance; it keeps the field defaults (zeros,
	 * empty currency, UNDEFINED type) and is locked in the static block before any caller can
	 * obtain it.
	 */
	public static final CommissionDetailsTO EMPTY;

	static {
		EMPTY = new CommissionDetailsTO();
		// If super.setReadOnly reports a change, this also calls setReadOnly on UNDEFINED, the
		// shared constant held in commissionType by default.
		EMPTY.setReadOnly(); // make it read-only
	}

	private long closeCommission;

	/**
	 * Starts as the empty string and setCommissionCurrency maps null to it, but readSelf, diffImpl
	 * and patchImpl assign without that mapping, which is why equals and hashCode still test for
	 * null.
	 */
	private String commissionCurrency = "";
	private long commissionRate;
	/**
	 * Defaults to UNDEFINED rather than null; setReadOnly dereferences this field, so it must be
	 * non-null whenever the object is locked.
	 */
	private CommissionTypeEnum commissionType = CommissionTypeEnum.UNDEFINED;

	private long conversionFee;
	private long conversionRate;
	private long conversionRateWithFee;

	private long marginAdjustment;
	private long marginConversionFee;
	private long marginConversionFeePercent;
	private long openCommission;
	private long plConversionFee;
	private long pnlConversionFeePercent;
	private long quantity;

	private long spread;
	private long swap;
	private long swapConversionFeePercent;
	private long swapRateInAccountCurrency;
	private long swapRateInInstrumentCurrency;
	private long swapRatePercent;

	/**
	 * Creates a blank instance through the no-arg constructor and lets copySelf fill it, so a
	 * field left out of copySelf would come back at its default in every clone.
	 */
	protected Object cloneInternal() {
		CommissionDetailsTO ret = new CommissionDetailsTO();
		copySelf(ret);
		return ret;
	}

	/**
	 * Copies all twenty fields by plain assignment after the superclass state; the commissionType
	 * and commissionCurrency references are shared with the source rather than duplicated.
	 */
	protected void copySelf(CommissionDetailsTO ret) {
		super.copySelf(ret);
		ret.conversionRate = conversionRate;
		ret.conversionRateWithFee = conversionRateWithFee;
		ret.marginConversionFeePercent = marginConversionFeePercent;
		ret.pnlConversionFeePercent = pnlConversionFeePercent;
		ret.swapConversionFeePercent = swapConversionFeePercent;
		ret.swapRatePercent = swapRatePercent;
		ret.commissionType = commissionType;
		ret.commissionCurrency = commissionCurrency;
		ret.commissionRate = commissionRate;
		ret.spread = spread;
		ret.openCommission = openCommission;
		ret.closeCommission = closeCommission;
		ret.swapRateInInstrumentCurrency = swapRateInInstrumentCurrency;
		ret.swapRateInAccountCurrency = swapRateInAccountCurrency;
		ret.conversionFee = conversionFee;
		ret.plConversionFee = plConversionFee;
		ret.marginConversionFee = marginConversionFee;
		ret.swap = swap;
		ret.marginAdjustment = marginAdjustment;
		ret.quantity = quantity;

	}

	/**
	 * Replaces each field with Util.diff of its own value and the template's matching value, after
	 * the superclass has done the same for its state. The template must be a CommissionDetailsTO
	 * or the cast throws ClassCastException, and the two object fields come back from Util.diff
	 * untyped and are cast back.
	 */
	protected void diffImpl(DiffableObject template) {
		super.diffImpl(template);
		CommissionDetailsTO t = (CommissionDetailsTO) template;
		this.closeCommission = Util.diff(this.closeCommission, t.closeCommission);
		this.commissionCurrency = (String) Util.diff(this.commissionCurrency, t.commissionCurrency);
		this.commissionRate = Util.diff(this.commissionRate, t.commissionRate);
		this.commissionType = (CommissionTypeEnum) Util.diff(this.commissionType, t.commissionType);
		this.conversionFee = Util.diff(this.conversionFee, t.conversionFee);
		this.conversionRate = Util.diff(this.conversionRate, t.conversionRate);
		this.conversionRateWithFee = Util.diff(this.conversionRateWithFee, t.conversionRateWithFee);
		this.marginAdjustment = Util.diff(this.marginAdjustment, t.marginAdjustment);
		this.marginConversionFee = Util.diff(this.marginConversionFee, t.marginConversionFee);
		this.marginConversionFeePercent = Util.diff(this.marginConversionFeePercent, t.marginConversionFeePercent);
		this.openCommission = Util.diff(this.openCommission, t.openCommission);
		this.plConversionFee = Util.diff(this.plConversionFee, t.plConversionFee);
		this.pnlConversionFeePercent = Util.diff(this.pnlConversionFeePercent, t.pnlConversionFeePercent);
		this.quantity = Util.diff(this.quantity, t.quantity);
		this.spread = Util.diff(this.spread, t.spread);
		this.swap = Util.diff(this.swap, t.swap);
		this.swapConversionFeePercent = Util.diff(this.swapConversionFeePercent, t.swapConversionFeePercent);
		this.swapRateInAccountCurrency = Util.diff(this.swapRateInAccountCurrency, t.swapRateInAccountCurrency);
		this.swapRateInInstrumentCurrency = Util.diff(this.swapRateInInstrumentCurrency, t.swapRateInInstrumentCurrency);
		this.swapRatePercent = Util.diff(this.swapRatePercent, t.swapRatePercent);
	}

	/**
	 * Compares all twenty fields after super.equals; the cast below relies on super.equals having
	 * rejected null and other classes, otherwise it throws. The string and the enum are compared
	 * with equals, with either side allowed to be null.
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}

		final CommissionDetailsTO that = (CommissionDetailsTO) o;

		if (this.closeCommission != that.closeCommission) {
			return false;
		}
		if (this.commissionCurrency != null ? !this.commissionCurrency.equals(that.commissionCurrency) : that.commissionCurrency != null) {
			return false;
		}
		if (this.commissionRate != that.commissionRate) {
			return false;
		}
		if (this.commissionType != null ? !this.commissionType.equals(that.commissionType) : that.commissionType != null) {
			return false;
		}
		if (this.conversionFee != that.conversionFee) {
			return false;
		}
		if (this.conversionRate != that.conversionRate) {
			return false;
		}
		if (this.conversionRateWithFee != that.conversionRateWithFee) {
			return false;
		}
		if (this.marginAdjustment != that.marginAdjustment) {
			return false;
		}
		if (this.marginConversionFee != that.marginConversionFee) {
			return false;
		}
		if (this.marginConversionFeePercent != that.marginConversionFeePercent) {
			return false;
		}
		if (this.openCommission != that.openCommission) {
			return false;
		}
		if (this.plConversionFee != that.plConversionFee) {
			return false;
		}
		if (this.pnlConversionFeePercent != that.pnlConversionFeePercent) {
			return false;
		}
		if (this.quantity != that.quantity) {
			return false;
		}
		if (this.spread != that.spread) {
			return false;
		}
		if (this.swap != that.swap) {
			return false;
		}
		if (this.swapConversionFeePercent != that.swapConversionFeePercent) {
			return false;
		}
		if (this.swapRateInAccountCurrency != that.swapRateInAccountCurrency) {
			return false;
		}
		if (this.swapRateInInstrumentCurrency != that.swapRateInInstrumentCurrency) {
			return false;
		}
		if (this.swapRatePercent != that.swapRatePercent) {
			return false;
		}

		return true;
	}

	public long getCloseCommission() {
		return closeCommission;
	}

	public String getCommissionCurrency() {
		return this.commissionCurrency;
	}

	public long getCommissionRate() {
		return this.commissionRate;
	}

	public CommissionTypeEnum getCommissionType() {
		return this.commissionType;
	}

	public long getConversionFee() {
		return conversionFee;
	}

	public long getConversionRate() {
		return conversionRate;
	}

	public long getConversionRateWithFee() {
		return conversionRateWithFee;
	}

	/**
	 * Returns the single locked EMPTY instance, not a fresh object.
	 */
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public long getMarginAdjustment() {
		return marginAdjustment;
	}

	public long getMarginConversionFee() {
		return marginConversionFee;
	}

	public long getMarginConversionFeePercent() {
		return this.marginConversionFeePercent;
	}

	public long getOpenCommission() {
		return openCommission;
	}

	public long getPlConversionFee() {
		return plConversionFee;
	}

	public long getPnlConversionFeePercent() {
		return this.pnlConversionFeePercent;
	}

	public long getQuantity() {
		return this.quantity;
	}

	public long getSpread() {
		return spread;
	}

	public long getSwap() {
		return swap;
	}

	public long getSwapConversionFeePercent() {
		return this.swapConversionFeePercent;
	}

	public long getSwapRateInAccountCurrency() {
		return this.swapRateInAccountCurrency;
	}

	public long getSwapRateInInstrumentCurrency() {
		return this.swapRateInInstrumentCurrency;
	}

	public long getSwapRatePercent() {
		return this.swapRatePercent;
	}

	/**
	 * Combines the superclass hash with each field using the multiply-by-31 chain. Longs are cast
	 * to int, keeping only the low 32 bits, so 4294967301 (2^32 + 5) and 5 contribute the same
	 * value; this stays consistent with equals, which checks the same fields.
	 */
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (int) this.closeCommission;
		result = 31 * result + (this.commissionCurrency != null ? this.commissionCurrency.hashCode() : 0);
		result = 31 * result + (int) this.commissionRate;
		result = 31 * result + (this.commissionType != null ? this.commissionType.hashCode() : 0);
		result = 31 * result + (int) this.conversionFee;
		result = 31 * result + (int) this.conversionRate;
		result = 31 * result + (int) this.conversionRateWithFee;
		result = 31 * result + (int) this.marginAdjustment;
		result = 31 * result + (int) this.marginConversionFee;
		result = 31 * result + (int) this.marginConversionFeePercent;
		result = 31 * result + (int) this.openCommission;
		result = 31 * result + (int) this.plConversionFee;
		result = 31 * result + (int) this.pnlConversionFeePercent;
		result = 31 * result + (int) this.quantity;
		result = 31 * result + (int) this.spread;
		result = 31 * result + (int) this.swap;
		result = 31 * result + (int) this.swapConversionFeePercent;
		result = 31 * result + (int) this.swapRateInAccountCurrency;
		result = 31 * result + (int) this.swapRateInInstrumentCurrency;
		result = 31 * result + (int) this.swapRatePercent;
		return result;
	}

	/**
	 * Mirror of diffImpl: after super.patchImpl, each field becomes Util.patch of its current
	 * value and the template's value, with the same casts for the two object fields.
	 */
	protected void patchImpl(DiffableObject template) {
		super.patchImpl(template);
		CommissionDetailsTO t = (CommissionDetailsTO) template;
		this.closeCommission = Util.patch(this.closeCommission, t.closeCommission);
		this.commissionCurrency = (String) Util.patch(this.commissionCurrency, t.commissionCurrency);
		this.commissionRate = Util.patch(this.commissionRate, t.commissionRate);
		this.commissionType = (CommissionTypeEnum) Util.patch(this.commissionType, t.commissionType);
		this.conversionFee = Util.patch(this.conversionFee, t.conversionFee);
		this.conversionRate = Util.patch(this.conversionRate, t.conversionRate);
		this.conversionRateWithFee = Util.patch(this.conversionRateWithFee, t.conversionRateWithFee);
		this.marginAdjustment = Util.patch(this.marginAdjustment, t.marginAdjustment);
		this.marginConversionFee = Util.patch(this.marginConversionFee, t.marginConversionFee);
		this.marginConversionFeePercent = Util.patch(this.marginConversionFeePercent, t.marginConversionFeePercent);
		this.openCommission = Util.patch(this.openCommission, t.openCommission);
		this.plConversionFee = Util.patch(this.plConversionFee, t.plConversionFee);
		this.pnlConversionFeePercent = Util.patch(this.pnlConversionFeePercent, t.pnlConversionFeePercent);
		this.quantity = Util.patch(this.quantity, t.quantity);
		this.spread = Util.patch(this.spread, t.spread);
		this.swap = Util.patch(this.swap, t.swap);
		this.swapConversionFeePercent = Util.patch(this.swapConversionFeePercent, t.swapConversionFeePercent);
		this.swapRateInAccountCurrency = Util.patch(this.swapRateInAccountCurrency, t.swapRateInAccountCurrency);
		this.swapRateInInstrumentCurrency = Util.patch(this.swapRateInInstrumentCurrency, t.swapRateInInstrumentCurrency);
		this.swapRatePercent = Util.patch(this.swapRatePercent, t.swapRatePercent);
	}

	/**
	 * Reads fields in exactly the order writeSelf emits them and skips the same fields for the
	 * same protocol versions; reading a field the writer did not write, or the reverse, shifts
	 * every later value. Streams below version 175 are rejected with InvalidObjectException before
	 * super.readSelf runs.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 175) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readSelf(in);
		this.closeCommission = in.readCompactLong();
		this.commissionCurrency = in.readString();
		this.commissionRate = in.readCompactLong();
		this.commissionType = (CommissionTypeEnum) in.readCustomSerializable();
		// conversionFee is present only from version 180; for older streams it keeps its current
		// value, which is 0 on a freshly constructed object.
		if (version >= 180) {
			this.conversionFee = in.readCompactLong();
		}
		this.conversionRate = in.readCompactLong();
		this.conversionRateWithFee = in.readCompactLong();
		// Version 188 added marginAdjustment, marginConversionFee, plConversionFee,
		// pnlConversionFeePercent and swap, each gated separately at its alphabetical position; a
		// version 185 stream, for example, carries conversionFee but none of these five.
		if (version >= 188) {
			this.marginAdjustment = in.readCompactLong();
		}
		if (version >= 188) {
			this.marginConversionFee = in.readCompactLong();
		}
		this.marginConversionFeePercent = in.readCompactLong();
		this.openCommission = in.readCompactLong();
		if (version >= 188) {
			this.plConversionFee = in.readCompactLong();
		}
		if (version >= 188) {
			this.pnlConversionFeePercent = in.readCompactLong();
		}
		// quantity exists only from version 194, so a stream at versions 188 through 193 carries
		// every other field but leaves quantity untouched.
		if (version >= 194) {
			this.quantity = in.readCompactLong();
		}
		this.spread = in.readCompactLong();
		if (version >= 188) {
			this.swap = in.readCompactLong();
		}
		this.swapConversionFeePercent = in.readCompactLong();
		this.swapRateInAccountCurrency = in.readCompactLong();
		this.swapRateInInstrumentCurrency = in.readCompactLong();
		this.swapRatePercent = in.readCompactLong();
	}

	public void setCloseCommission(long closeCommission) {
		// Every setter calls checkReadOnly before assigning, so locked instances such as EMPTY are
		// checked before any field changes.
		checkReadOnly();
		this.closeCommission = closeCommission;
	}

	public void setCommissionCurrency(String commissionCurrency) {
		checkReadOnly();
		// Null becomes the empty string so the field keeps its non-null default.
		this.commissionCurrency = commissionCurrency == null ? "" : commissionCurrency;
	}

	public void setCommissionRate(long commissionRate) {
		checkReadOnly();
		this.commissionRate = commissionRate;
	}

	public void setCommissionType(CommissionTypeEnum commissionType) {
		checkReadOnly();
		// Null becomes UNDEFINED, which keeps setReadOnly from dereferencing null.
		this.commissionType = commissionType == null ? CommissionTypeEnum.UNDEFINED : commissionType;
	}

	public void setConversionFee(long conversionFee) {
		checkReadOnly();
		this.conversionFee = conversionFee;
	}

	public void setConversionRate(long conversionRate) {
		checkReadOnly();
		this.conversionRate = conversionRate;
	}

	public void setConversionRateWithFee(long conversionRateWithFee) {
		checkReadOnly();
		this.conversionRateWithFee = conversionRateWithFee;
	}

	public void setMarginAdjustment(long marginAdjustment) {
		checkReadOnly();
		this.marginAdjustment = marginAdjustment;
	}

	public void setMarginConversionFee(long marginConversionFee) {
		checkReadOnly();
		this.marginConversionFee = marginConversionFee;
	}

	public void setMarginConversionFeePercent(long marginConversionFeePercent) {
		checkReadOnly();
		this.marginConversionFeePercent = marginConversionFeePercent;
	}

	public void setOpenCommission(long openCommission) {
		checkReadOnly();
		this.openCommission = openCommission;
	}

	public void setPlConversionFee(long plConversionFee) {
		checkReadOnly();
		this.plConversionFee = plConversionFee;
	}

	public void setPnlConversionFeePercent(long pnlConversionFeePercent) {
		checkReadOnly();
		this.pnlConversionFeePercent = pnlConversionFeePercent;
	}

	public void setQuantity(long quantity) {
		checkReadOnly();
		this.quantity = quantity;
	}

	/**
	 * Locks the nested commissionType as well, but only when super.setReadOnly returns true, and
	 * passes that same flag back to the caller.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			this.commissionType.setReadOnly();
			return true;
		}
		return false;
	}

	public void setSpread(long spread) {
		checkReadOnly();
		this.spread = spread;
	}

	public void setSwap(long swap) {
		checkReadOnly();
		this.swap = swap;
	}

	public void setSwapConversionFeePercent(long swapConversionFeePercent) {
		checkReadOnly();
		this.swapConversionFeePercent = swapConversionFeePercent;
	}

	public void setSwapRateInAccountCurrency(long swapRateInAccountCurrency) {
		checkReadOnly();
		this.swapRateInAccountCurrency = swapRateInAccountCurrency;
	}

	public void setSwapRateInInstrumentCurrency(long swapRateInInstrumentCurrency) {
		checkReadOnly();
		this.swapRateInInstrumentCurrency = swapRateInInstrumentCurrency;
	}

	public void setSwapRatePercent(long swapRatePercent) {
		checkReadOnly();
		this.swapRatePercent = swapRatePercent;
	}

	/**
	 * Lists the fields in alphabetical order and then the superclass text inside the same braces,
	 * for example CommissionDetailsTO{closeCommission=0, ..., swapRatePercent=0, followed by the
	 * superclass string}.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("CommissionDetailsTO");
		sb.append("{");
		sb.append("closeCommission=").append(this.closeCommission);
		sb.append(", ");
		sb.append("commissionCurrency=").append(this.commissionCurrency);
		sb.append(", ");
		sb.append("commissionRate=").append(this.commissionRate);
		sb.append(", ");
		sb.append("commissionType=").append(this.commissionType);
		sb.append(", ");
		sb.append("conversionFee=").append(this.conversionFee);
		sb.append(", ");
		sb.append("conversionRate=").append(this.conversionRate);
		sb.append(", ");
		sb.append("conversionRateWithFee=").append(this.conversionRateWithFee);
		sb.append(", ");
		sb.append("marginAdjustment=").append(this.marginAdjustment);
		sb.append(", ");
		sb.append("marginConversionFee=").append(this.marginConversionFee);
		sb.append(", ");
		sb.append("marginConversionFeePercent=").append(this.marginConversionFeePercent);
		sb.append(", ");
		sb.append("openCommission=").append(this.openCommission);
		sb.append(", ");
		sb.append("plConversionFee=").append(this.plConversionFee);
		sb.append(", ");
		sb.append("pnlConversionFeePercent=").append(this.pnlConversionFeePercent);
		sb.append(", ");
		sb.append("quantity=").append(this.quantity);
		sb.append(", ");
		sb.append("spread=").append(this.spread);
		sb.append(", ");
		sb.append("swap=").append(this.swap);
		sb.append(", ");
		sb.append("swapConversionFeePercent=").append(this.swapConversionFeePercent);
		sb.append(", ");
		sb.append("swapRateInAccountCurrency=").append(this.swapRateInAccountCurrency);
		sb.append(", ");
		sb.append("swapRateInInstrumentCurrency=").append(this.swapRateInInstrumentCurrency);
		sb.append(", ");
		sb.append("swapRatePercent=").append(this.swapRatePercent);
		sb.append(", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Writes the superclass part and then the fields in alphabetical order: compact longs, the
	 * currency as a string and the type as a nested custom-serializable object. The version checks
	 * here must match readSelf exactly.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 175) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		out.writeCompactLong(this.closeCommission);
		out.writeString(this.commissionCurrency);
		out.writeCompactLong(this.commissionRate);
		// The enum writes itself and applies its own version-175 check, the same floor as this
		// class.
		out.writeCustomSerializable(this.commissionType);
		if (version >= 180) {
			out.writeCompactLong(this.conversionFee);
		}
		out.writeCompactLong(this.conversionRate);
		out.writeCompactLong(this.conversionRateWithFee);
		if (version >= 188) {
			out.writeCompactLong(this.marginAdjustment);
		}
		if (version >= 188) {
			out.writeCompactLong(this.marginConversionFee);
		}
		out.writeCompactLong(this.marginConversionFeePercent);
		out.writeCompactLong(this.openCommission);
		if (version >= 188) {
			out.writeCompactLong(this.plConversionFee);
		}
		if (version >= 188) {
			out.writeCompactLong(this.pnlConversionFeePercent);
		}
		// Only writers at version 194 or later include quantity; older peers never receive it.
		if (version >= 194) {
			out.writeCompactLong(this.quantity);
		}
		out.writeCompactLong(this.spread);
		if (version >= 188) {
			out.writeCompactLong(this.swap);
		}
		out.writeCompactLong(this.swapConversionFeePercent);
		out.writeCompactLong(this.swapRateInAccountCurrency);
		out.writeCompactLong(this.swapRateInInstrumentCurrency);
		out.writeCompactLong(this.swapRatePercent);
	}
}
