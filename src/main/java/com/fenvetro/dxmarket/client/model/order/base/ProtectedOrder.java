/*
 * Models a priced parent order that owns a take-profit leg (an attached limit order) and a
 * stop-loss leg (an attached stop order) and keeps both legs in step with the parent. The parent's
 * hooks for side, quantity, price, integration strategy and primary values forward each change to
 * both legs, and the legs always take the opposite side. Server validation parameters arrive
 * through updateImpl. It sets whether each toggle may change, passes each leg its own params, and
 * applies the server's default enabled states until the user flips a toggle. The backend connector
 * sets insurance, GSL, spread and expiry data, and the displayed margin strings include the
 * insurance cost.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.PricedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.ProtectedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum;
import com.fenvetro.dxmarket.api.position.PositionInsuranceTO;
import com.fenvetro.dxmarket.client.model.order.OrderData;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderValueWrapper;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Defines a base ProtectOrder. The ProtectOrder consists of three orders: parent order, stop loss and take profit orders.
 * Provides immediate access to booleans that tell whether take profit and stop loss orders are enabled or not.
 */
public abstract class ProtectedOrder extends PriceOrder {

    /**
     * When true and an offer is present, the insurance cost is added to both margin strings.
     */
    private boolean insuranceEnabled;

    /**
     * Replaced together with positionInsurance by updateInsuranceOfferData. While it is null, the
     * insurance cost counts as zero.
     */
    private InstrumentInsuranceOfferTO insuranceOffer;

    private PositionInsuranceTO positionInsurance;

    private boolean isGslEnabled;

    private long positionExpiration;

    // show whether the take profit and stop loss enabled states are still taken from the server defaults

    private boolean awaitTakeProfitState = true;

    /**
     * Set to false only by setStopLossEnabled, and only when the value really changes.
     * retainPreviousOrderState copies it from a saved order.
     */
    private boolean awaitStopLossState = true;

    // shows whether take profit order is currently enabled
    private boolean takeProfitEnabled;

    // shows whether stop loss order is currently enabled
    private boolean stopLossEnabled;

    /**
     * Overwritten from the server's toggle flag on every updateImpl call.
     */
    private boolean takeProfitToggleChangeable;

    private boolean stopLossToggleChangeable;

    // take profit attached order
    private AttachedLimitOrder takeProfitOrder;

    // stop loss attached order
    private AttachedStopOrder stopLossOrder;

    /**
     * Stays 1 until the backend connector stores the server's spread-and-fee value.
     */
    private long spreadAndFee = 1L;

    private long gsl = 0L;

    private boolean tieredMarginEnabled = false;

    private boolean othTakeProfitEnabled = true;

    private boolean othStopLossEnabled = true;

    /**
     * Only client-side changes are hooked in the constructor. The connector pushes server values
     * through changeByServer.
     */
    private final OrderValueWrapper<OrderExpirationEnum> tifTypeWrapper = new OrderValueWrapper<>();

    private final OrderValueWrapper<Long> gttMillisWrapper = new OrderValueWrapper<>();

    /**
     * The legs are created here, before any hook can forward values to them. Each wrapper's
     * client-change listener asks the model to build a new validation request.
     */
    public ProtectedOrder(final OrderEditorModel model, int edgesCount) {
        super(model, edgesCount);
        takeProfitOrder = new AttachedLimitOrder(model);
        stopLossOrder = new AttachedStopOrder(model);

        tifTypeWrapper.setChangeByClientListener(e -> getModel().updateValidationRequest());
        gttMillisWrapper.setChangeByClientListener(millis -> getModel().updateValidationRequest());
    }

    /**
     * Unchecked cast. Params that are not ProtectedOrderValidationParamsTO raise
     * ClassCastException.
     */
    private ProtectedOrderValidationParamsTO extractProtectedParams(OrderValidationParamsTO params) {
        ProtectedOrderValidationParamsTO protectParams = (ProtectedOrderValidationParamsTO) params;
        return protectParams;
    }

    /**
     * Divides the account-currency insurance cost by the convert rate. For example, a cost of 50
     * at rate 1.25 gives 40. The cost is 0 when there is no offer or insurance is off.
     */
    private double getInsurancePriceOrderCcy() {
        double insurancePrice = getInsuranceOffer() != null && isInsuranceEnabled() ? getInsurancePrice() : 0;
        return insurancePrice / getConvertRate();
    }

    /**
     * Adds margin and insurance as doubles, then packs the sum into the LongDecimal long form that
     * guardPriceWithZero takes.
     */
    private long getMarginWithInsurance(double marginValue, double insurancePrice) {
        return LongDecimal.compose(marginValue + insurancePrice, 0, 2);
    }

    /**
     * Keeps both legs on the parent's strategy. Other code reads the strategy, for example
     * onPriceUpdated checks for RULE_BASED.
     */
    @Override
    public void assignIntegrationStrategy(String integrationStrategy) {
        super.assignIntegrationStrategy(integrationStrategy);
        if (getStopLossOrder() != null) {
            getStopLossOrder().assignIntegrationStrategy(integrationStrategy);
        }
        if (getTakeProfitOrder() != null) {
            getTakeProfitOrder().assignIntegrationStrategy(integrationStrategy);
        }
    }

    /**
     * Builds the parent order's own template. RBOrderBridge wraps it in a ProtectedOrderTemplateTO
     * together with the leg templates.
     */
    protected abstract PricedOrderTemplateTO constructTemplateImpl();

    @Override
    public void disableDependencies() {
        super.disableDependencies();
        getStopLossOrder().disableDependencies();
        getTakeProfitOrder().disableDependencies();
    }

    /**
     * Priced params come from the nested order params inside the protected params, not from params
     * itself.
     */
    @Override
    protected PricedOrderValidationParamsTO extractPricedParams(OrderValidationParamsTO params) {
        return extractProtectedParams(params).getOrderParams();
    }

    /**
     * Quantity rules come from the same nested priced params. The backend connector reads the
     * quantity rule and editability through this method.
     */
    @Override
    protected SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO params) {
        return extractPricedParams(params);
    }

    /**
     * Returns 1.0 when the model's raw rate is 0 or converts to 0, so getInsurancePriceOrderCcy
     * never divides by zero. In that case the insurance amount stays unchanged.
     */
    public double getConvertRate() {
        if (getModel().getConvertRate() != 0L) {
            double convertRate = LongDecimal.toDouble(getModel().getConvertRate());
            if (convertRate != 0) {
                return convertRate;
            }
        }
        return 1.0;
    }

    public long getGsl() {
        return gsl;
    }

    public OrderValueWrapper<Long> getGttMillisWrapper() {
        return gttMillisWrapper;
    }

    public InstrumentInsuranceOfferTO getInsuranceOffer() {
        return insuranceOffer;
    }

    /**
     * Multiplies cost per share by the parsed quantity string, so 0.5 per share with quantity
     * "200" gives 100. It needs a non-null offer and a numeric quantity string.
     */
    public double getInsurancePrice() {
        double qty = Double.parseDouble(getQuantityString());
        return LongDecimal.toDouble(insuranceOffer.getInsuranceCostPerShare()) * qty;
    }

    /**
     * The guard keeps getInsurancePrice from being reached when the offer is null.
     */
    public double getInsurancePriceAccCcy() {
        return getInsuranceOffer() != null && isInsuranceEnabled() ? getInsurancePrice() : 0;
    }

    public double getMarginAccCcyDecimalValue() {
        return LongDecimal.toDouble(marginAccCcy.getDecimalValue());
    }

    /**
     * Uses the margin's absolute value before adding insurance. A margin of -120 with insurance of
     * 30 shows 150.
     */
    @Override
    public String getMarginAccCcyString() {
        double value = LongDecimal.toDouble(LongDecimal.abs(marginAccCcy.getDecimalValue()));
        return guardPriceWithZero(getMarginWithInsurance(value, getInsurancePriceAccCcy()), 2);
    }

    /**
     * Unlike the string form, this value leaves insurance out.
     */
    @Override
    public long getMarginAccCcyValue() {
        return LongDecimal.abs(marginAccCcy.getDecimalValue());
    }

    /**
     * Same as the account-currency string, except the insurance is first converted to order
     * currency with the convert rate.
     */
    @Override
    public String getMarginOrderCcyString() {
        double value = LongDecimal.toDouble(LongDecimal.abs(marginOrderCcy.getDecimalValue()));
        return guardPriceWithZero(getMarginWithInsurance(value, getInsurancePriceOrderCcy()), 2);
    }

    public long getPositionExpiration() {
        return positionExpiration;
    }

    public PositionInsuranceTO getPositionInsurance() {
        return positionInsurance;
    }

    @Override
    protected int getSimpleOrderViolatedBoundsMode() {
        return getModel().getOrderFactory().getSimpleOrderPriceViolatedBoundsMode();
    }

    public long getSpreadAndFee() {
        return spreadAndFee;
    }

    public AttachedStopOrder getStopLossOrder() {
        return stopLossOrder;
    }

    public AttachedLimitOrder getTakeProfitOrder() {
        return takeProfitOrder;
    }

    public OrderValueWrapper<OrderExpirationEnum> getTifTypeWrapper() {
        return tifTypeWrapper;
    }

    public boolean isGslEnabled() {
        return isGslEnabled;
    }

    public boolean isInsuranceEnabled() {
        return insuranceEnabled;
    }

    public boolean isOthStopLossEnabled() {
        return othStopLossEnabled;
    }

    public boolean isOthTakeProfitEnabled() {
        return othTakeProfitEnabled;
    }

    public boolean isStopLossEnabled() {
        return stopLossEnabled;
    }

    public boolean isStopLossToggleChangeable() {
        return stopLossToggleChangeable;
    }

    public boolean isTakeProfitEnabled() {
        return takeProfitEnabled;
    }

    public boolean isTakeProfitToggleChangeable() {
        return takeProfitToggleChangeable;
    }

    public boolean isTieredMarginEnabled() {
        return tieredMarginEnabled;
    }

    @Override
    protected void onBuyUpdated(boolean buy) {
        super.onBuyUpdated(buy);
        updateSideForProtectOrders(buy);
    }

    /**
     * Only under the RULE_BASED strategy do the legs receive the parent's new decimal price.
     */
    @Override
    protected void onPriceUpdated(boolean isUserAction) {
        super.onPriceUpdated(isUserAction);
        if ("RULE_BASED".equals(getIntegrationStrategy())) {
            final long price = getPriceValue().getDecimalValue();
            takeProfitOrder.updateParentPrice(price);
            stopLossOrder.updateParentPrice(price);
        }
    }

    /**
     * The quantity value listener triggers this, copying the parent's quantity string to both
     * legs.
     */
    @Override
    protected void onQuantityChanged() {
        super.onQuantityChanged();
        setQuantityToProtectOrders();
    }

    @Override
    protected void refreshPrimaryValues() {
        super.refreshPrimaryValues();
        takeProfitOrder.refreshPrimaryValues();
        stopLossOrder.refreshPrimaryValues();
    }

    /**
     * The await flags are restored first. Leg state is copied only for legs enabled in the saved
     * order. The enabled flags go through the update methods, so listeners are notified only where
     * a value changes.
     */
    @Override
    public void retainPreviousOrderState(OrderData savedOrder) {
        super.retainPreviousOrderState(savedOrder);
        if (savedOrder instanceof ProtectedOrder) {
            ProtectedOrder o = (ProtectedOrder) savedOrder;
            awaitStopLossState = o.awaitStopLossState;
            awaitTakeProfitState = o.awaitTakeProfitState;
            if (o.takeProfitEnabled) {
                takeProfitOrder.retainPreviousOrderState(o.takeProfitOrder);
            }
            if (o.stopLossEnabled) {
                stopLossOrder.retainPreviousOrderState(o.stopLossOrder);
            }
            updateStopLossEnabled(o.stopLossEnabled);
            updateTakeProfitEnabled(o.takeProfitEnabled);
        }
    }

    public void setGsl(long gsl) {
        this.gsl = gsl;
    }

    public void setInsuranceEnabled(boolean newValue) {
        insuranceEnabled = newValue;
    }

    public void setIsGslEnabled(boolean isGslEnabled) {
        this.isGslEnabled = isGslEnabled;
    }

    public void setOthStopLossEnabled(boolean othStopLossEnabled) {
        this.othStopLossEnabled = othStopLossEnabled;
    }

    public void setOthTakeProfitEnabled(boolean othTakeProfitEnabled) {
        this.othTakeProfitEnabled = othTakeProfitEnabled;
    }

    public void setPositionExpiration(long positionExpiration) {
        this.positionExpiration = positionExpiration;
    }

    /**
     * Both legs always carry the parent's exact quantity string.
     */
    protected void setQuantityToProtectOrders() {
        takeProfitOrder.setQuantity(getQuantityString());
        stopLossOrder.setQuantity(getQuantityString());
    }

    public void setSpreadAndFee(long spreadAndFee) {
        this.spreadAndFee = spreadAndFee;
    }

    /**
     * User-side setter. It clears the await flag so updateImpl stops applying server defaults,
     * then revalidates. It does nothing if the value is unchanged, and unlike
     * updateStopLossEnabled it sends no stopLossStatusChanged event.
     */
    public void setStopLossEnabled(boolean value) {
        if (stopLossEnabled != value) {
            awaitStopLossState = false;
            stopLossEnabled = value;
            // update validation results to reflect current status
            getModel().validate();
        }
    }

    public void setStopLossToggleChangeable(boolean stopLossToggleChangeable) {
        this.stopLossToggleChangeable = stopLossToggleChangeable;
    }

    /**
     * Same pattern as setStopLossEnabled, applied to the take-profit leg.
     */
    public void setTakeProfitEnabled(boolean value) {
        if (takeProfitEnabled != value) {
            awaitTakeProfitState = false;
            takeProfitEnabled = value;
            // update validation results to reflect current status
            getModel().validate();
        }
    }

    public void setTakeProfitToggleChangeable(boolean takeProfitToggleChangeable) {
        this.takeProfitToggleChangeable = takeProfitToggleChangeable;
    }

    public void setTieredMarginEnabled(boolean tieredMarginEnabled) {
        this.tieredMarginEnabled = tieredMarginEnabled;
    }

    /**
     * Base params are handled first, then the default enabled states (only while awaiting), then
     * toggle availability, and last each leg's own params.
     */
    @Override
    protected void updateImpl(OrderValidationParamsTO params) {
        super.updateImpl(params);
        ProtectedOrderValidationParamsTO protectParams = extractProtectedParams(params);
        // until the user toggles them, take the enabled state from the server defaults
        if (awaitTakeProfitState) {
            updateTakeProfitEnabled(protectParams.isDefaultTakeProfitEnabled());
        }
        if (awaitStopLossState) {
            updateStopLossEnabled(protectParams.isDefaultStopLossEnabled());
        }
        takeProfitToggleChangeable = protectParams.isTakeProfitToggleEnabled();
        stopLossToggleChangeable = protectParams.isStopLossToggleEnabled();
        takeProfitOrder.updateImpl(protectParams.getTakeProfitParams());
        stopLossOrder.updateImpl(protectParams.getStopLossParams());
    }

    /**
     * Replaces both insurance fields and notifies the listener, even when the values are the same.
     */
    protected void updateInsuranceOfferData(InstrumentInsuranceOfferTO newInsuranceOffer, PositionInsuranceTO newPositionInsurance) {
        insuranceOffer = newInsuranceOffer;
        positionInsurance = newPositionInsurance;
        getModel().getOrderEditorListener().insuranceDataChanged(this);
    }

    /**
     * Legs take the opposite side of the parent, so a buy parent gets sell take-profit and
     * stop-loss legs.
     */
    protected void updateSideForProtectOrders(boolean buy) {
        takeProfitOrder.updateSide(!buy);
        stopLossOrder.updateSide(!buy);
    }

    /**
     * Server or restore path. It notifies the listener on a change but leaves the await flag alone
     * and does not revalidate.
     */
    protected void updateStopLossEnabled(boolean newStopLossEnabled) {
        if (stopLossEnabled != newStopLossEnabled) {
            stopLossEnabled = newStopLossEnabled;
            getModel().getOrderEditorListener().stopLossStatusChanged(this);
        }
    }

    protected void updateTakeProfitEnabled(boolean newTakeProfitEnabled) {
        if (takeProfitEnabled != newTakeProfitEnabled) {
            takeProfitEnabled = newTakeProfitEnabled;
            getModel().getOrderEditorListener().takeProfitStatusChanged(this);
        }
    }
}
