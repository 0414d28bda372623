/*
 * Presents a protection order's price field as a rate, a percent, money in the account currency,
 * or pips, while the superclass always stores the rate. getDecimalValue turns the stored rate into
 * the chosen unit, setNewValueFromInput turns typed text in that unit back into a rate, and
 * getOrderIncrement turns one step of the unit into a rate increment. Every conversion measures
 * distance from getCurrentRate, and the direction comes from the order type (5 or 6) and whether
 * the order is a buy. Money and percent also depend on quantity, convert rate and the SB scaling.
 * setCurrencyCode must be called before money steps are used.
 */
package com.fenvetro.dxmarket.client.model.order.base.value;

import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.mobtr.api.LongDecimal;

public class ProtectionOrderEntryValue extends PriceOrderEntryValue {
    /**
     * Step sizes, in the displayed unit, for one plus or minus click; see getOrderIncrementInMoney
     * for how the two money steps are chosen.
     */
    private static final int PERCENT_INCREMENT = 1;
    private static final int PIPS_INCREMENT = 1;
    private static final int MONEY_INCREMENT = 10;
    private static final int EUR_USD_GBP_INCREMENT = 5;
    private String currencyCode;
    private OrderProtectionValueType protectionValueType;
    private static final String USD = "USD";
    private static final String EUR = "EUR";
    private static final String GBP = "GBP";
    private int orderType;
    private OrderEditorModel model;

    public ProtectionOrderEntryValue(ParameterRuleChecker ruleChecker, ParameterRuleChecker ruleCheckerForVolume, OrderEntryValueListener listener, OrderEntryValueParamsResolver orderEntryValueParamsResolver, OrderEditorModel model, int orderType) {
        super(ruleChecker, ruleCheckerForVolume, listener, orderEntryValueParamsResolver);
        // DEFAULT shows the stored rate itself, so every override falls through to the superclass
        // until another type is set.
        protectionValueType = OrderProtectionValueType.DEFAULT;
        this.model = model;
        this.orderType = orderType;
    }

    /**
     * Falls back to 1 when the model's rate is zero, either as a raw value or after conversion, so
     * that later multiplications and divisions by it do not collapse to zero or infinity.
     */
    public double getConvertRate() {
        if ((this.model.getConvertRate() == 0) || (LongDecimal.toDouble(this.model.getConvertRate()) == 0)) {
            return 1;
        } else {
            return LongDecimal.toDouble(this.model.getConvertRate());
        }
    }

    /**
     * Inverts getPercent: p percent of the required margin M lies
     * p/100*M/(quantity*convertRate)*SB away from the reference rate. The rate is subtracted for
     * type 6 buys and type 5 sells, and added for the opposite cases. Example: p=10, M=200,
     * quantity 1000, convert 1, SB 1 gives 0.02, so 1.1000 becomes 1.0800 or 1.1200. Other order
     * types return the input unchanged.
     */
    private long convertPercentToRate(long percent) {
        double pct = LongDecimal.toDouble(percent);
        if ((this.orderType == 6 && this.model.getOrderData().isBuy())
                || (this.orderType == 5 && !this.model.getOrderData().isBuy())) {
            return LongDecimal.compose(getCurrentRate() - pct / 100 * getRequiredMarginInAccCcy() / (getQuantity() * getConvertRate()) * getSBValue());
        } else if ((this.orderType == 6 && !this.model.getOrderData().isBuy())
                || (this.orderType == 5 && this.model.getOrderData().isBuy())) {
            return LongDecimal.compose(getCurrentRate() + pct / 100 * getRequiredMarginInAccCcy() / (getQuantity() * getConvertRate()) * getSBValue());
        } else {
            return percent;
        }
    }

    /**
     * Same as convertPercentToRate, but the base is the purchased value in instrument currency,
     * and no convert rate is applied.
     */
    private long convertPercentToRateNonMargin(long percent) {
        double pct = LongDecimal.toDouble(percent);
        if ((this.orderType == 6 && this.model.getOrderData().isBuy())
                || (this.orderType == 5 && !this.model.getOrderData().isBuy())) {
            return LongDecimal.compose(getCurrentRate() - pct / 100 * getValueInInstrumentCcy() / getQuantity() * getSBValue());
        } else if ((this.orderType == 6 && !this.model.getOrderData().isBuy())
                || (this.orderType == 5 && this.model.getOrderData().isBuy())) {
            return LongDecimal.compose(getCurrentRate() + pct / 100 * getValueInInstrumentCcy() / getQuantity() * getSBValue());
        } else {
            return percent;
        }
    }

    /**
     * Inverts getMoneyInAccCcy: an amount m lies m*SB/(quantity*convertRate) away from the
     * reference rate, using the same sign rules as the percent conversion.
     */
    private long convertMoneyToRate(long money) {
        double m = LongDecimal.toDouble(money);
        if ((this.orderType == 6 && this.model.getOrderData().isBuy())
                || (this.orderType == 5 && !this.model.getOrderData().isBuy())) {
            return LongDecimal.compose(getCurrentRate() - (m * getSBValue() / (getQuantity() * getConvertRate())));
        } else if ((this.orderType == 6 && !this.model.getOrderData().isBuy())
                || (this.orderType == 5 && this.model.getOrderData().isBuy())) {
            return LongDecimal.compose(getCurrentRate() + (m * getSBValue() / (getQuantity() * getConvertRate())));
        } else {
            return money;
        }
    }

    /**
     * Example: 50 pips with a pip size of 0.0001 move the reference 1.1000 to 1.0950 or 1.1050.
     */
    private long convertPipsToRate(long pips) {
        double pip = LongDecimal.toDouble(pips);
        if ((this.orderType == 6 && this.model.getOrderData().isBuy())
                || (this.orderType == 5 && !this.model.getOrderData().isBuy())) {
            return LongDecimal.compose(getCurrentRate() - pip * getPipSize());
        } else if ((this.orderType == 6 && !this.model.getOrderData().isBuy())
                || (this.orderType == 5 && this.model.getOrderData().isBuy())) {
            return LongDecimal.compose(getCurrentRate() + pip * getPipSize());
        } else {
            return pips;
        }
    }

    /**
     * Quantity in units is the decimal quantity times the instrument lot size, so 2 lots of 100000
     * gives 200000.
     */
    public double getQuantity() {
        return LongDecimal.toDouble(getOrderData().getDecimalQuantity()) * LongDecimal.toDouble(model.getInstrument().getLotSize());
    }

    /**
     * Gives the raw stored rate, bypassing the unit conversion in the override below.
     */
    public long getDecimalRateValue() {
        return super.getDecimalValue();
    }

    @Override
    public long getDecimalValue() {
        switch (protectionValueType) {
            case PERCENT:
                // Percent and money are rounded to 2 decimals, while pips use getPipsPrecision.
                return LongDecimal.compose(isNonMarginCalculations() ? getPercentNonMargin() : getPercent(), 2, 2);
            case MONEY:
                return LongDecimal.compose(getMoneyInAccCcy(), 2, 2);
            case PIPS:
                return LongDecimal.compose(getPips(), getPipsPrecision(), getPipsPrecision());
            case DEFAULT:
            default:
                return super.getDecimalValue();
        }
    }

    /**
     * The distance between the stored rate and the reference rate, times quantity and convert
     * rate, divided by SB. Example: 1.1050 against 1.1000 with quantity 100000, convert 1 and SB 1
     * gives 500. A stored rate of zero yields zero rather than a distance.
     */
    private double getMoneyInAccCcy() {
        double value = LongDecimal.toDouble(super.getDecimalValue());
        if (value == 0) return value;
        return Math.abs((value - getCurrentRate())) * (getQuantity()) * getConvertRate() / getSBValue();
    }

    /**
     * Same as getMoneyInAccCcy, but without the convert rate.
     */
    private double getMoneyInInstrumentCcy() {
        double val = LongDecimal.toDouble(super.getDecimalValue());
        if (val == 0) return val;
        return Math.abs((val - getCurrentRate())) * getQuantity() / getSBValue();
    }

    private double getValueInInstrumentCcy() {
        PriceOrder data = getOrderData();
        return LongDecimal.toDouble(data.getPurchasedSecuritiesOrderCcy().getDecimalValue());
    }

    private double getRequiredMarginInAccCcy() {
        PriceOrder orderData = getOrderData();
        return LongDecimal.toDouble(orderData.getMarginAccCcyValue());
    }

    /**
     * Example: 1.1050 against 1.1000 with a pip size of 0.0001 gives 50 pips. A stored rate of
     * zero yields zero.
     */
    private double getPips() {
        double value = LongDecimal.toDouble(super.getDecimalValue());
        if (value == 0) return value;
        return Math.abs(value - getCurrentRate()) / getPipSize();
    }

    public double getPipSize() {
        // The model's pip size is a count of decimals, so 4 becomes 0.0001.
        return 1 / (Math.pow(10, (double) model.getPipSize()));
    }

    private double getSBValue() {
        // For SB instruments, money and percent distances are scaled by the pip size; otherwise
        // the scale is 1.
        return (model.isSBInstrument()) ? getPipSize() : 1.0;
    }

    private double getPercent() {
        // Money as a share of the required margin. A zero margin makes this infinite or NaN.
        return getMoneyInAccCcy() / getRequiredMarginInAccCcy() * 100;
    }

    private double getPercentNonMargin() {
        return getMoneyInInstrumentCcy() / getValueInInstrumentCcy() * 100;
    }

    @Override
    protected double getOrderIncrement(double increment, boolean isPlus) {
        switch (protectionValueType) {
            case PERCENT:
                return getOrderIncrementInPercent(increment, isPlus);
            case MONEY:
                return getOrderIncrementInMoney(increment, isPlus);
            case PIPS:
                return getOrderIncrementInPips(increment, isPlus);
            case DEFAULT:
            default:
                return super.getOrderIncrement(increment, isPlus);
        }
    }

    /**
     * A zero quantity returns 0, because the money-to-rate conversion would divide by it.
     * currencyCode must already be set, since it is compared directly.
     */
    private double getOrderIncrementInMoney(double increment, boolean isPlus) {
        if (this.getQuantity() == 0) {
            return 0;
        }
        int offset;
        // USD, EUR and GBP accounts step by 5, and all other currencies step by 10.
        if (currencyCode.equalsIgnoreCase(USD) || currencyCode.equalsIgnoreCase(EUR) || currencyCode.equalsIgnoreCase(GBP)) {
            offset = EUR_USD_GBP_INCREMENT;
        } else {
            offset = MONEY_INCREMENT;
        }
        double currentOrderValue = getMoneyInAccCcy();
        double newValue = (isPlus) ? currentOrderValue + offset :
                currentOrderValue - offset;
        // If a step would drop below zero, the incoming increment is returned unchanged instead of
        // a recomputed one.
        if (newValue < 0) {
            return increment;
        } else {
            return getCalculatedIncrement(increment, LongDecimal.toDouble(convertMoneyToRate(LongDecimal.compose(newValue))));
        }
    }

    private double getOrderIncrementInPercent(double increment, boolean isPlus) {
        double currentOrderValue = isNonMarginCalculations() ? getPercentNonMargin() : getPercent();
        double newValue = (isPlus) ? currentOrderValue + PERCENT_INCREMENT :
                currentOrderValue - PERCENT_INCREMENT;
        if (newValue < 0) {
            return increment;
        } else {
            // Uses the same mode that produced currentOrderValue, so the step round-trips through
            // the matching conversion.
            return getCalculatedIncrement(increment,
                    LongDecimal.toDouble(isNonMarginCalculations() ? convertPercentToRateNonMargin(LongDecimal.compose(newValue)) : convertPercentToRate(LongDecimal.compose(newValue)))
            );
        }
    }

    private double getOrderIncrementInPips(double increment, boolean isPlus) {
        double currentOrderValue = getPips();
        double newValue = (isPlus) ? currentOrderValue + PIPS_INCREMENT :
                currentOrderValue - PIPS_INCREMENT;
        if (newValue < 0) {
            return increment;
        } else {
            return getCalculatedIncrement(increment, LongDecimal.toDouble(convertPipsToRate(LongDecimal.compose(newValue))));
        }
    }

    /**
     * Takes the absolute difference between the target rate and the passed increment. The result
     * is negated for type 6 buys, and for sells of any other type.
     */
    private double getCalculatedIncrement(double increment, double point) {
        increment = Math.abs(point - increment);
        if (orderType == 6) {
            if (model.getOrderData().isBuy()) {
                increment = -increment;
            }
        } else {
            if (!model.getOrderData().isBuy()) {
                increment = -increment;
            }
        }
        return increment;
    }

    private int getPipsPrecision() {
        // The absolute gap between the pip decimals and the field precision; it is used as both
        // scale arguments for the pips display.
        return Math.abs(this.model.getPipSize() - this.precision);
    }

    public void setCurrencyCode(String code) {
        currencyCode = code;
    }

    public void setProtectionValueType(OrderProtectionValueType protectionValueType) {
        this.protectionValueType = protectionValueType;
    }

    public OrderProtectionValueType getProtectionValueType() {
        return protectionValueType;
    }

    /**
     * When a position is being modified, the reference is the position price. Otherwise it is the
     * order's own price, falling back to the current market price when that price is NaN or
     * infinite.
     */
    public double getCurrentRate() {
        long referenceRate = 0;
        if (this.model.isPositionModify()) {
            referenceRate = this.model.getPosition().getPrice();
        } else {
            referenceRate = getOrderData().getPriceValue().getDecimalValue();
            if (LongDecimal.isNaN(referenceRate) || LongDecimal.isInfinite(referenceRate)) {
                referenceRate = this.model.getCurrentPrice();
            }
        }
        return LongDecimal.toDouble(referenceRate);
    }

    /**
     * Non-margin formulas apply whenever the open commission is a finite value; NaN or infinite
     * means margin formulas.
     */
    private boolean isNonMarginCalculations() {
        long value = getOrderData().getOpenCommission().getDecimalValue();
        if (LongDecimal.isNaN(value) || LongDecimal.isInfinite(value)) {
            return false;
        }
        return true;
    }

    /**
     * Turns a value typed in the current unit into a rate. A NaN or infinite result is replaced by
     * the raw value 1L.
     */
    private long getConvertedValue(long decimalValue) {
        switch (getProtectionValueType()) {
            case PERCENT:
                decimalValue = isNonMarginCalculations() ? convertPercentToRateNonMargin(decimalValue) : convertPercentToRate(decimalValue);
                break;
            case PIPS:
                decimalValue = convertPipsToRate(decimalValue);
                break;
            case MONEY:
                decimalValue = convertMoneyToRate(decimalValue);
                break;
            case DEFAULT:
                break;
            default:
                break;
        }
        if (LongDecimal.isInfinite(decimalValue) || LongDecimal.isNaN(decimalValue)) {
            decimalValue = 1L;
        }
        return decimalValue;
    }

    @Override
    public boolean setNewValueFromInput(int inputValueType, String value, String maskRegex) {
        // The typed text is parsed at the field precision, converted to a rate, and handed on as
        // an already validated result.
        long decimalValue = formatValue(value, maskRegex, precision);
        ValueValidationResult validationResult = new ValueValidationResult();
        validationResult.validated = true;
        validationResult.value = getConvertedValue(decimalValue);
        return super.setNewValueFromInput(inputValueType, value, maskRegex, validationResult);
    }

    /**
     * Returns the raw value 1L for null, blank, non-matching or unparsable text.
     */
    private long formatValue(String value, String maskRegex, int precision) {
        long decimalValue = 1L;
        if (value == null || value.trim().isEmpty() || !value.trim().matches(maskRegex)) {
            return decimalValue;
        }
        try {
            decimalValue = LongDecimal.compose(Double.parseDouble(value), precision, precision);
        } catch (NumberFormatException e) {
            decimalValue = 1L;
        }
        return decimalValue;
    }

    private PriceOrder getOrderData() {
        // Assumes the model's order data is a PriceOrder; any other type fails the cast.
        return (PriceOrder) model.getOrderData();
    }
}
