package com.fenvetro.dxmarket.api.editor.validation;

import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A transfer object containing priced order's validation parameters.
 */
public abstract class PricedOrderValidationParamsTO extends SizedOrderValidationParamsTO implements CustomSerializable {

	private ParameterRuleTO sellPriceRule;
	private ParameterRuleTO buyPriceRule;
	private ParameterRuleTO purchasedSecuritiesRule;
	private ParameterRuleTO purchasedSecuritiesRuleOrderCcy;
	private ParameterRuleTO requiredMarginRule;
	private ParameterRuleTO requiredMarginRuleOrderCcy;
	private boolean priceEditable;
	private OrderOperationEnum defaultSide;
	private boolean sideEditable;

	/**
	 * Every rule starts as the single shared ParameterRuleTO.EMPTY instance and the side starts as
	 * BUY. Getters and setReadOnly therefore see non-null values until a setter or readSelf
	 * replaces them. Both flags start false.
	 */
	public PricedOrderValidationParamsTO() {
		buyPriceRule = sellPriceRule = requiredMarginRule = purchasedSecuritiesRule = requiredMarginRuleOrderCcy = purchasedSecuritiesRuleOrderCcy = ParameterRuleTO.EMPTY;
		defaultSide = OrderOperationEnum.BUY;
	}

	@Override
	protected Object cloneInternal() {
		PricedOrderValidationParamsTO clone = null;
		return clone;
	}

	/**
	 * Rule and side references are assigned, not duplicated, so the clone and this object share
	 * the same rule instances.
	 */
	protected void copySelf(PricedOrderValidationParamsTO clone) {
		super.copySelf(clone);
		clone.buyPriceRule = buyPriceRule;
		clone.sellPriceRule = sellPriceRule;
		clone.requiredMarginRule = requiredMarginRule;
		clone.purchasedSecuritiesRule = purchasedSecuritiesRule;
		clone.requiredMarginRuleOrderCcy = requiredMarginRuleOrderCcy;
		clone.purchasedSecuritiesRuleOrderCcy = purchasedSecuritiesRuleOrderCcy;
		clone.priceEditable = priceEditable;
		clone.defaultSide = defaultSide;
		clone.sideEditable = sideEditable;
	}

	/**
	 * Only the six rules and the default side are diffed here, after the superclass state. The
	 * cast throws ClassCastException if the base is not a PricedOrderValidationParamsTO.
	 */
	protected void diffImpl(final DiffableObject baseToDiff) {

		super.diffImpl(baseToDiff);
		PricedOrderValidationParamsTO base = (PricedOrderValidationParamsTO) baseToDiff;

		buyPriceRule = (ParameterRuleTO) Util.diff(buyPriceRule, base.buyPriceRule);
		defaultSide = (OrderOperationEnum) Util.diff(defaultSide, base.defaultSide);
        purchasedSecuritiesRule = (ParameterRuleTO) Util.diff(purchasedSecuritiesRule, base.purchasedSecuritiesRule);
        purchasedSecuritiesRuleOrderCcy = (ParameterRuleTO) Util.diff(purchasedSecuritiesRuleOrderCcy, base.purchasedSecuritiesRuleOrderCcy);
		requiredMarginRule = (ParameterRuleTO) Util.diff(requiredMarginRule, base.requiredMarginRule);
        requiredMarginRuleOrderCcy = (ParameterRuleTO) Util.diff(requiredMarginRuleOrderCcy, base.requiredMarginRuleOrderCcy);
		sellPriceRule = (ParameterRuleTO) Util.diff(sellPriceRule, base.sellPriceRule);
	}

	public boolean equals(final Object another) {

		if (!super.equals(another))
			return false;

		// The cast is reached only after super.equals returned true. It throws ClassCastException
		// if that check accepts an object of another class.
		PricedOrderValidationParamsTO thatObj = (PricedOrderValidationParamsTO) another;

		return ((buyPriceRule == null) ? (thatObj.buyPriceRule == null) : buyPriceRule.equals(thatObj.buyPriceRule))
                && ((defaultSide == null) ? (thatObj.defaultSide == null) : defaultSide.equals(thatObj.defaultSide))
                && priceEditable == thatObj.priceEditable
                && ((purchasedSecuritiesRule == null) ? (thatObj.purchasedSecuritiesRule == null) : purchasedSecuritiesRule.equals(thatObj.purchasedSecuritiesRule))
                && ((purchasedSecuritiesRuleOrderCcy == null) ? (thatObj.purchasedSecuritiesRuleOrderCcy == null) : purchasedSecuritiesRuleOrderCcy.equals(thatObj.purchasedSecuritiesRuleOrderCcy))
                && ((requiredMarginRule == null) ? (thatObj.requiredMarginRule == null) : requiredMarginRule.equals(thatObj.requiredMarginRule))
                && ((requiredMarginRuleOrderCcy == null) ? (thatObj.requiredMarginRuleOrderCcy == null) : requiredMarginRuleOrderCcy.equals(thatObj.requiredMarginRuleOrderCcy))
                && ((sellPriceRule == null) ? (thatObj.sellPriceRule == null) : sellPriceRule.equals(thatObj.sellPriceRule))
                && sideEditable == thatObj.sideEditable;
	}

	/**
	 * Returns the BUY price rule.
	 *
	 * @return the BUY price rule.
	 */
	public ParameterRuleTO getBuyPriceRule() {
		return buyPriceRule;
	}

	/**
	 * Returns the default order side: BUY or SELL.
	 *
	 * @return the default order side: BUY or SELL.
	 */
	public OrderOperationEnum getDefaultSide() {
		return defaultSide;
	}

    /**
     * Returns purchased securities rule.
     *
     * @return purchased securities rule.
     */
    public ParameterRuleTO getPurchasedSecuritiesRule() {
        return purchasedSecuritiesRule;
    }

    /**
     * Returns purchased securities rule in order currency.
     *
     * @return purchased securities rule in order currency.
     */
    public ParameterRuleTO getPurchasedSecuritiesRuleOrderCcy() {
        return purchasedSecuritiesRuleOrderCcy;
    }

    /**
	 * Returns required margin rule.
	 *
	 * @return required margin rule.
	 */
	public ParameterRuleTO getRequiredMarginRule() {
		return requiredMarginRule;
	}

    /**
     * Returns required margin rule in order currency.
     *
     * @return required margin rule in order currency.
     */
    public ParameterRuleTO getRequiredMarginRuleOrderCcy() {
        return requiredMarginRuleOrderCcy;
    }

    /**
	 * Returns the SELL price rule.
	 *
	 * @return the SELL price rule.
	 */
	public ParameterRuleTO getSellPriceRule() {
		return sellPriceRule;
	}

	/**
	 * The hash code method generation is based on default algorithm.
	 */
	public int hashCode() {
		// The fields are exactly those compared in equals, so equal objects hash equally; a field
		// added to one method must be added to the other. Each step multiplies by 31 before
		// adding, so field order changes the result, and int overflow simply wraps. A null
		// reference adds 0, and a boolean adds 1 when true and 0 when false.
		int result = super.hashCode();
        result *= 31;
        result += (buyPriceRule != null ? buyPriceRule.hashCode() : 0);
        result *= 31;
        result += (defaultSide != null ? defaultSide.hashCode() : 0);
        result *= 31;
        result += (priceEditable ? 1 : 0);
        result *= 31;
        result += (purchasedSecuritiesRule != null ? purchasedSecuritiesRule.hashCode() : 0);
        result *= 31;
        result += (purchasedSecuritiesRuleOrderCcy != null ? purchasedSecuritiesRuleOrderCcy.hashCode() : 0);
        result *= 31;
        result += (requiredMarginRule != null ? requiredMarginRule.hashCode() : 0);
        result *= 31;
        result += (requiredMarginRuleOrderCcy != null ? requiredMarginRuleOrderCcy.hashCode() : 0);
        result *= 31;
        result += (sellPriceRule != null ? sellPriceRule.hashCode() : 0);
        result *= 31;
        result += (sideEditable ? 1 : 0);
		return result;
	}

	/**
	 * Returns whether price may be manually entered by Trader.
	 *
	 * @return whether price may be manually entered by Trader.
	 */
	public boolean isPriceEditable() {
		return priceEditable;
	}

	/**
	 * Returns whether order side is editable by trader.
	 * @return whether order side is editable by trader.
	 */
	public boolean isSideEditable() {
		return sideEditable;
	}

	/**
	 * This mirrors diffImpl: the same fields, the superclass first, and a cast that fails for a
	 * base of another type.
	 */
	protected void patchImpl(final DiffableObject baseToPatch) {

		super.patchImpl(baseToPatch);
		PricedOrderValidationParamsTO base = (PricedOrderValidationParamsTO) baseToPatch;

		buyPriceRule = (ParameterRuleTO) Util.patch(buyPriceRule,base.buyPriceRule);
		defaultSide = (OrderOperationEnum) Util.patch(defaultSide,base.defaultSide);
        purchasedSecuritiesRule = (ParameterRuleTO) Util.patch(purchasedSecuritiesRule,base.purchasedSecuritiesRule);
        purchasedSecuritiesRuleOrderCcy = (ParameterRuleTO) Util.patch(purchasedSecuritiesRuleOrderCcy,base.purchasedSecuritiesRuleOrderCcy);
		requiredMarginRule = (ParameterRuleTO) Util.patch(requiredMarginRule,base.requiredMarginRule);
        requiredMarginRuleOrderCcy = (ParameterRuleTO) Util.patch(requiredMarginRuleOrderCcy,base.requiredMarginRuleOrderCcy);
		sellPriceRule = (ParameterRuleTO) Util.patch(sellPriceRule,base.sellPriceRule);
	}

	/**
	 * Fields are read in exactly the order writeSelf writes them. Any reordering or change to a
	 * version gate must be mirrored there, or every later field is read from the wrong bytes.
	 */
	public void readSelf(CustomInputStream is) throws IOException {
		int version = is.getProtocolVersion();
		// Streams older than protocol 39 cannot carry this class at all, so both reading and
		// writing refuse them with InvalidObjectException.
		if (version < 39) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+version);
		}
		super.readSelf(is);
		this.buyPriceRule = (ParameterRuleTO) is.readCustomSerializable();
		this.defaultSide = (OrderOperationEnum) is.readCustomSerializable();
		this.priceEditable = is.readBoolean();
        // The purchased securities rules are present only from protocol 65. On older streams they
        // are not read and keep the value set before reading, which is EMPTY after the default
        // constructor.
        if (version >= 65) {
            this.purchasedSecuritiesRule = (ParameterRuleTO) is.readCustomSerializable();
        }
        if (version >= 65) {
            this.purchasedSecuritiesRuleOrderCcy = (ParameterRuleTO) is.readCustomSerializable();
        }
        // The required margin rule entered the stream at protocol 43, before the order-currency
        // rules. A version 50 stream therefore carries it but none of the three version 65 fields.
        if (version >= 43) {
			this.requiredMarginRule = (ParameterRuleTO) is.readCustomSerializable();
		}
        if (version >= 65) {
            this.requiredMarginRuleOrderCcy = (ParameterRuleTO) is.readCustomSerializable();
        }
		// The sell price rule and the side flag are read for every accepted version, after all the
		// gated fields.
		this.sellPriceRule = (ParameterRuleTO) is.readCustomSerializable();
		this.sideEditable = is.readBoolean();
	}

	/**
	 * Sets BUY price rule.
	 *
	 * @param buyPriceRule BUY price rule, should not be <CODE>null</CODE>.
	 *
	 * @throws IllegalArgumentException if <CODE>buyPriceRule</CODE> is <CODE>null</CODE>.
	 */
	public void setBuyPriceRule(ParameterRuleTO buyPriceRule) {

		// The read-only check runs before the null check, so on a read-only object that check is
		// the one reached first, whatever the argument.
		checkReadOnly();
		checkIfNull(buyPriceRule);

		this.buyPriceRule = buyPriceRule;
	}

	/**
	 * Sets default order side: BUY or SELL.
	 *
	 * @param defaultSide default order side: BUY or SELL, should not be <CODE>null</CODE>.
	 *
	 * @throws IllegalArgumentException if <CODE>defaultSide</CODE> is <CODE>null</CODE>.
	 */
	public void setDefaultSide(OrderOperationEnum defaultSide) {

		checkReadOnly();
		checkIfNull(defaultSide);

		this.defaultSide = defaultSide;
	}

	/**
	 * Sets whether price may be manually entered by Trader. <CODE>false</CODE> by default.
	 *
	 * @param priceEditable whether price may be manually entered by Trader
	 */
	public void setPriceEditable(boolean priceEditable) {

		checkReadOnly();

		this.priceEditable = priceEditable;
	}

    /**
     * Sets purchased securities rule.
     *
     * @param purchasedSecuritiesRule purchased securities rule, should not be <CODE>null</CODE>.
     *
     * @throws IllegalArgumentException if <CODE>purchasedSecuritiesRule</CODE> is <CODE>null</CODE>.
     */
    public void setPurchasedSecuritiesRule(ParameterRuleTO purchasedSecuritiesRule) {

        checkReadOnly();
        checkIfNull(purchasedSecuritiesRule);

        this.purchasedSecuritiesRule = purchasedSecuritiesRule;
    }

    /**
     * Sets purchased securities rule in order currency.
     * <CODE>ParameterRuleTO.EMPTY</CODE> by default.
     *
     * @param purchasedSecuritiesRuleOrderCcy purchased securities rule in order currency.
     */
    public void setPurchasedSecuritiesRuleOrderCcy(ParameterRuleTO purchasedSecuritiesRuleOrderCcy) {

        checkReadOnly();
        checkIfNull(purchasedSecuritiesRuleOrderCcy);

        this.purchasedSecuritiesRuleOrderCcy = purchasedSecuritiesRuleOrderCcy;
    }

    /**
	 * Invokes <CODE>setReadOnly</CODE> on all members.
	 */
	public boolean setReadOnly() {

		// When super.setReadOnly returns false, this returns false too without calling setReadOnly
		// on the members.
		if (!super.setReadOnly())
			return false;

		// Every member must be non-null here or this throws NullPointerException. The constructor
		// and the null-checking setters keep them non-null.
		buyPriceRule.setReadOnly();
		defaultSide.setReadOnly();
		purchasedSecuritiesRule.setReadOnly();
		purchasedSecuritiesRuleOrderCcy.setReadOnly();
		requiredMarginRule.setReadOnly();
		requiredMarginRuleOrderCcy.setReadOnly();
		sellPriceRule.setReadOnly();

		return true;
	}

	/**
	 * Sets required margin rule.
	 *
	 * @param requiredMarginRule required margin rule, should not be <CODE>null</CODE>.
	 *
	 * @throws IllegalArgumentException if <CODE>requiredMarginRule</CODE> is <CODE>null</CODE>.
	 */
	public void setRequiredMarginRule(ParameterRuleTO requiredMarginRule) {

		checkReadOnly();
		checkIfNull(requiredMarginRule);

		this.requiredMarginRule = requiredMarginRule;
	}

    /**
     * Sets required margin rule in order currency.
     * <CODE>ParameterRuleTO.EMPTY</CODE> by default.
     *
     * @param requiredMarginRuleOrderCcy required margin rule in order currency.
     */
    public void setRequiredMarginRuleOrderCcy(ParameterRuleTO requiredMarginRuleOrderCcy) {

        checkReadOnly();
        checkIfNull(requiredMarginRuleOrderCcy);

        this.requiredMarginRuleOrderCcy = requiredMarginRuleOrderCcy;
    }

    /**
	 * Sets SELL price rule.
	 *
	 * @param sellPriceRule SELL price rule, should not be <CODE>null</CODE>.
	 *
	 * @throws IllegalArgumentException if <CODE>sellPriceRule</CODE> is <CODE>null</CODE>.
	 */
	public void setSellPriceRule(ParameterRuleTO sellPriceRule) {

		checkReadOnly();
		checkIfNull(sellPriceRule);

		this.sellPriceRule = sellPriceRule;
	}

	/**
	 * Sets whether side is editable by trader.
	 * @param sideEditable whether side is editable by trader
	 */
	public void setSideEditable(boolean sideEditable) {
		checkReadOnly();
		this.sideEditable = sideEditable;
	}

	public String toString() {
		return "PricedOrderValidationParamsTO"+"{"
				+"buyPriceRule="+buyPriceRule+", "
				+"defaultSide="+defaultSide+", "
				+"priceEditable="+priceEditable+", "
                +"purchasedSecuritiesRule="+purchasedSecuritiesRule+", "
                +"purchasedSecuritiesRuleOrderCcy="+purchasedSecuritiesRuleOrderCcy+", "
				+"requiredMarginRule="+requiredMarginRule+", "
                +"requiredMarginRuleOrderCcy="+requiredMarginRuleOrderCcy+", "
				+"sellPriceRule="+sellPriceRule+", "
				+"sideEditable="+sideEditable+", "
				+super.toString()+"}";
	}

	/**
	 * Write order and version gates must match readSelf field for field. The superclass part comes
	 * first in both methods.
	 */
	public void writeSelf(CustomOutputStream os) throws IOException {
		int version = os.getProtocolVersion();
		if (version < 39) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "+version);
		}
		super.writeSelf(os);
		os.writeCustomSerializable(buyPriceRule);
		os.writeCustomSerializable(defaultSide);
		os.writeBoolean(priceEditable);
        // These fields are written only for protocol 65 and later, so streams for older versions
        // keep the layout that readSelf expects for them.
        if (version >= 65) {
            os.writeCustomSerializable(purchasedSecuritiesRule);
        }
        if (version >= 65) {
            os.writeCustomSerializable(purchasedSecuritiesRuleOrderCcy);
        }
        if (version >= 43) {
			os.writeCustomSerializable(requiredMarginRule);
		}
        if (version >= 65) {
            os.writeCustomSerializable(requiredMarginRuleOrderCcy);
        }
		os.writeCustomSerializable(sellPriceRule);
		os.writeBoolean(sideEditable);
	}
}
