/*
 * Models an order that has a price and a buy or sell side. It holds the price entry plus margin,
 * purchased-securities and open-commission entries, each bound to its own rule checker. The
 * constructor adds the price to the primary values list and registers the margin and
 * purchased-securities entries, with their rules, on the quantity value. updateImpl loads rules,
 * precisions and editability from the validation params and applies the default side until a side
 * is known. Side changes, typed prices and price steps each put the price back on the primary list
 * before acting, and then call the model's validate.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PricedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.validation.BinaryParameterRuleChecker;
import com.fenvetro.dxmarket.api.order.validation.ParameterRuleChecker;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.i18n.PriceBoundsParseResult;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValue;
import com.fenvetro.dxmarket.client.model.order.base.value.PriceOrderEntryValue;
import com.fenvetro.mobtr.api.LongDecimal;

public abstract class PriceOrder extends AbstractOrder {

    public static final int MARGIN_PRECISION = 2;
    public static final int PIP_SIZE = 2;
    /**
     * Opening and closing halves of the price pattern. composePriceRegex puts the instrument
     * precision between them, so precision 5 gives an optional sign, up to eight integer digits
     * and up to five decimals.
     */
    public static final String PRICE_REGEX_START = "^[-+]?[0-9]{0,8}(\\.[0-9]{0,";
    public static final String PRICE_REGEX_END = "})?$";

    /**
     * Same shape as the price pattern, with the fraction fixed at MARGIN_PRECISION, so it allows
     * at most two decimals.
     */
    public static final String MARGIN_REGEX = "^[-+]?[0-9]{0,8}(\\.[0-9]{0," + MARGIN_PRECISION + "})?$";

    private boolean buy;
    private boolean sideChangeable;
    /**
     * True until a side has been set. While it is true, updateImpl applies the default side from
     * the params. doUpdateSide and retainPreviousOrderState clear it.
     */
    private boolean awaitSide = true;

    /**
     * The buy and sell price rules are kept apart; PriceOrderEntryValue receives both.
     */
    protected final ParameterRuleChecker buyPriceRule = new BinaryParameterRuleChecker();

    protected final ParameterRuleChecker sellPriceRule = new BinaryParameterRuleChecker();

    private final ParameterRuleChecker requiredMarginRuleAccCcy = new BinaryParameterRuleChecker();

    private final ParameterRuleChecker requiredMarginRuleOrderCcy = new BinaryParameterRuleChecker();

    private final ParameterRuleChecker purchasedSecuritiesRuleAccCcy = new BinaryParameterRuleChecker();

    private final ParameterRuleChecker purchasedSecuritiesRuleOrderCcy = new BinaryParameterRuleChecker();

    private final ParameterRuleChecker openCommissionRule = new BinaryParameterRuleChecker();

    private final OrderEntryValue price;

    protected final OrderEntryValue marginAccCcy;

    protected final OrderEntryValue marginOrderCcy;

    private final OrderEntryValue purchasedSecuritiesAccCcy;

    private final OrderEntryValue purchasedSecuritiesOrderCcy;

    protected final OrderEntryValue openCommission;

    public PriceOrder(OrderEditorModel model, int maxPrimaryEntryNum) {
        super(model, maxPrimaryEntryNum);
        // The price rules take the subclass's simple-order mode, and only the account-currency
        // margin rule takes the factory default. The other checkers are given no mode here.
        final int defViolationMode = getModel().getOrderFactory().getViolatedBoundsMode();
        final int simpleOrderViolationMode = getSimpleOrderViolatedBoundsMode();
        buyPriceRule.setViolatedBoundsMode(simpleOrderViolationMode);
        sellPriceRule.setViolatedBoundsMode(simpleOrderViolationMode);
        requiredMarginRuleAccCcy.setViolatedBoundsMode(defViolationMode);

        // This goes through an overridable factory method during construction, so an override runs
        // before the subclass's own field initializers.
        price = getPriceOrderEntryValue();

        // Each entry passes one checker in both rule slots (the slots that get the buy and sell
        // rules for price), and two decimals for both precisions.
        marginAccCcy = new OrderEntryValue(requiredMarginRuleAccCcy, requiredMarginRuleAccCcy, MARGIN_PRECISION,
                MARGIN_PRECISION, new MarginValueListener(this), getParamsResolver());
        marginOrderCcy = new OrderEntryValue(requiredMarginRuleOrderCcy, requiredMarginRuleOrderCcy, MARGIN_PRECISION,
                MARGIN_PRECISION, new MarginValueListener(this), getParamsResolver());

        openCommission = new OrderEntryValue(openCommissionRule, openCommissionRule, MARGIN_PRECISION, MARGIN_PRECISION,
                new OpenCommissionValueListener(this), getParamsResolver());

        purchasedSecuritiesAccCcy = new OrderEntryValue(purchasedSecuritiesRuleAccCcy, purchasedSecuritiesRuleAccCcy, MARGIN_PRECISION,
                MARGIN_PRECISION, new PurchasedSecuritiesValueListener(this), getParamsResolver());
        purchasedSecuritiesOrderCcy = new OrderEntryValue(purchasedSecuritiesRuleOrderCcy, purchasedSecuritiesRuleOrderCcy, MARGIN_PRECISION,
                MARGIN_PRECISION, new PurchasedSecuritiesValueListener(this),  getParamsResolver());

        // openCommission is not registered on the quantity value, unlike the four margin and
        // purchased-securities entries.
        getPrimaryValuesList().add(price);
        getQuantityValue().addDependentValue(marginAccCcy, requiredMarginRuleAccCcy, requiredMarginRuleAccCcy);
        getQuantityValue().addDependentValue(marginOrderCcy, requiredMarginRuleOrderCcy, requiredMarginRuleOrderCcy);
        getQuantityValue().addDependentValue(purchasedSecuritiesAccCcy, purchasedSecuritiesRuleAccCcy, purchasedSecuritiesRuleAccCcy);
        getQuantityValue().addDependentValue(purchasedSecuritiesOrderCcy, purchasedSecuritiesRuleOrderCcy, purchasedSecuritiesRuleOrderCcy);
    }

    /**
     * This only records the side. Both callers follow it with onBuyUpdated, which resets the
     * price.
     */
    private void doUpdateSide(boolean buy) {
        awaitSide = false;
        this.buy = buy;
    }

    @Override
    public String buildErrorWithBounds(OrderEntryValue v, String boundsString) {
        // Identity comparison: only the exact price entry gets the price-bounds message. The
        // bounds are parsed with the instrument precision and pip size, and the relative flag
        // picks the message wording.
        if (v == price) {
            OrderEditorModel model = getModel();
            OrderErrorStringProvider strp = model.getStringProvider();
            PriceBoundsParseResult pbpr = model.getOrderFactory().getValueParser().parsePriceBound(boundsString, strp,
                            model.getInstrumentPrecision(), model.getPipSize());
            return priceError(pbpr.isRelative(), strp) + " " + pbpr.getStrResult();
        } else if (v == marginAccCcy) {
            // Only the account-currency margin gets this message. The order-currency margin and
            // all other entries fall through to the superclass.
            return "Required margin must be " + boundsString;
        } else {
            return super.buildErrorWithBounds(v, boundsString);
        }
    }

    /**
     * Removes only the price entry. Every caller in this class adds price back right after.
     */
    protected void clearPrimaryList() {
        getPrimaryValuesList().remove(price);
    }

    protected String composePriceRegex() {
        return PRICE_REGEX_START + getModel().getInstrumentPrecision() + PRICE_REGEX_END;
    }

    @Override
    public void disableDependencies() {
        getQuantityValue().getDependantValues().clear();
        getQuantityValue().getDependantRules().clear();
        getPrice().getDependantRules().clear();
        getPrice().getDependantValues().clear();
    }


    protected abstract PricedOrderValidationParamsTO extractPricedParams(OrderValidationParamsTO params);

    @Override
    protected SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO params) {
        return extractPricedParams(params);
    }

    public OrderEntryValue getMarginAccCcy() {
        return marginAccCcy;
    }

    public String getMarginAccCcyString() {
        // The string forms go through guardPriceWithZero. getMarginAccCcyValue returns the raw,
        // unguarded decimal.
        return guardPriceWithZero(marginAccCcy.getDecimalValue(), MARGIN_PRECISION);
    }

    public long getMarginAccCcyValue() {
        return marginAccCcy.getDecimalValue();
    }

    public String getMarginError() {
        return marginAccCcy.getError();
    }

    public OrderEntryValue getMarginOrderCcy() {
        return marginOrderCcy;
    }

    public String getMarginOrderCcyString() {
        return guardPriceWithZero(marginOrderCcy.getDecimalValue(), MARGIN_PRECISION);
    }

    public OrderEntryValue getOpenCommission() {
        return openCommission;
    }

    public OrderEntryValue getPrice() {
        return price;
    }

    public String getPriceError() {
        return price.getError();
    }

    protected PriceOrderEntryValue getPriceOrderEntryValue() {
        return new PriceOrderEntryValue(buyPriceRule, sellPriceRule, new PriceValueListener(this), getParamsResolver());
    }

    public String getPriceString() {
        return guardPriceWithZero(price.getDecimalValue(), getModel().getInstrumentPrecision());
    }

    /**
     * Returns the same object as getPrice.
     */
    public OrderEntryValue getPriceValue() {
        return price;
    }

    public String getPriceWarning() {
        return price.getWarning();
    }

    public OrderEntryValue getPurchasedSecuritiesAccCcy() {
        return purchasedSecuritiesAccCcy;
    }

    public String getPurchasedSecuritiesAccCcyString() {
        return guardPriceWithZero(purchasedSecuritiesAccCcy.getDecimalValue(), MARGIN_PRECISION);
    }

    public OrderEntryValue getPurchasedSecuritiesOrderCcy() {
        return purchasedSecuritiesOrderCcy;
    }

    public String getPurchasedSecuritiesOrderCcyString() {
        return guardPriceWithZero(purchasedSecuritiesOrderCcy.getDecimalValue(), MARGIN_PRECISION);
    }

    protected abstract int getSimpleOrderViolatedBoundsMode();

    /**
     * Replaces NaN, infinite or negative values with zero composed at the given precision. For
     * example, a negative margin shown with precision 2 becomes a zero with two decimals. Zero and
     * positive values pass through unchanged.
     */
    protected long guardLongPriceWithZero(long p, int precision) {
        if (LongDecimal.isNaN(p) || LongDecimal.isInfinite(p) || LongDecimal.sign(p) < 0) {
            return LongDecimal.compose(0.0, precision, precision);
        } else {
            return p;
        }
    }

    protected String guardPriceWithZero(long price, int precision) {
        return LongDecimal.toString(guardLongPriceWithZero(price, precision));
    }

    @Override
    public boolean isBuy() {
        return buy;
    }

    public boolean isPriceChangeable() {
        return price.isEditable();
    }

    public boolean isSideChangeable() {
        return sideChangeable;
    }

    protected void onBuyUpdated(boolean buy) {
        // The price is reset and refreshed for the current side(), so a value chosen for the
        // previous side is not kept.
        clearPrimaryList();
        getPrimaryValuesList().add(price);
        price.reset();
        price.refresh(side());
    }

    /**
     * Hook that subclasses can override. setPrice calls it with true, and PriceValueListener calls
     * it with false when the entry's value updates.
     */
    protected void onPriceUpdated(boolean manual) {}

    @Override
    protected void onQuantityChanged() {
        // Only the RULE_BASED strategy refreshes the price when quantity changes. Other strategies
        // leave the price as it is.
        if ("RULE_BASED".equals(getIntegrationStrategy())) {
            clearPrimaryList();
            getPrimaryValuesList().add(price);
            price.refresh(side());
        }
    }

    protected String priceError(boolean relative, OrderErrorStringProvider strp) {
        return strp.priceError(relative);
    }

    public void priceModified(boolean priceModified) {
        getPrice().setManuallyChanged(priceModified);
    }

    @Override
    public void retainPreviousOrderState(OrderData order) {
        super.retainPreviousOrderState(order);
        // Only a previous PriceOrder carries a side. Its buy flag goes through updateSide, which
        // also notifies the editor listener.
        if (order instanceof PriceOrder) {
            awaitSide = false;
            updateSide(((PriceOrder) order).isBuy());
        }
    }

    public boolean setBuy(boolean b) {
        // changed is computed before the flag is stored. Choosing the same side again returns
        // false but still resets the price and validates.
        boolean changed = buy != b;
        doUpdateSide(b);
        onBuyUpdated(b);
        getModel().validate();
        return changed;
    }

    public boolean setPrice(String price) {
        clearPrimaryList();
        getPrimaryValuesList().add(this.price);
        // Input is checked against composePriceRegex. When no new value is set, the hook does not
        // run, the manual flag is not touched and validation is skipped.
        boolean newValueSet = this.price.setNewValueFromInput(side(), price, composePriceRegex());
        if (newValueSet) {
            onPriceUpdated(true);
            this.price.setManuallyChanged(true);
            getModel().validate();
        }
        return newValueSet;
    }

    public void stepPrice(boolean up) {
        // Steps on a non-editable price are ignored.
        if (price.isEditable()) {
            clearPrimaryList();
            getPrimaryValuesList().add(this.price);
            // The displayed, zero-guarded price is re-entered first, so the step starts from that
            // value; a negative or NaN stored price steps from zero.
            this.price.setNewValueFromInput(side(), getPriceString(), composePriceRegex());
            price.step(side(), up, composePriceRegex());
            this.price.setManuallyChanged(true);
            getModel().validate();
        }
    }

    @Override
    protected void updateImpl(OrderValidationParamsTO params) {
        // Precision and step precision are refreshed from the model on every update, before the
        // new rules are set.
        price.setPrecision(getModel().getInstrumentPrecision());
        price.setStepPrecision(getModel().getPipSize());
        PricedOrderValidationParamsTO paramsTO = extractPricedParams(params);
        buyPriceRule.setRule(paramsTO.getBuyPriceRule());
        sellPriceRule.setRule(paramsTO.getSellPriceRule());
        requiredMarginRuleAccCcy.setRule(paramsTO.getRequiredMarginRule());
        requiredMarginRuleOrderCcy.setRule(paramsTO.getRequiredMarginRuleOrderCcy());
        purchasedSecuritiesRuleAccCcy.setRule(paramsTO.getPurchasedSecuritiesRule());
        purchasedSecuritiesRuleOrderCcy.setRule(paramsTO.getPurchasedSecuritiesRuleOrderCcy());
        price.setEditable(paramsTO.isPriceEditable());
        sideChangeable = paramsTO.isSideEditable();

        // The default side is applied only before any side has been set. After that, a side chosen
        // by the user or retained from a previous order stays.
        if (awaitSide) {
            updateSide(paramsTO.getDefaultSide().equals(OrderOperationEnum.BUY));
        }
    }

    protected void updateSide(boolean buy) {
        doUpdateSide(buy);
        onBuyUpdated(buy);
        getModel().getOrderEditorListener().directionChanged(this);
    }

    /**
     * Goes through setPrice, so the value is checked against the price pattern and marked as
     * manually changed, just like typed input.
     */
    public void updateStateWithPrice(long price) {
        setPrice(LongDecimal.toString(price));
    }
}
