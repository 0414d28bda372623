package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTypeEnum;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorContextTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponseVisitor;
import com.fenvetro.dxmarket.api.editor.OrderIssueDetailsTO;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.insurance.InstrumentInsuranceOfferTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils;
import com.fenvetro.dxmarket.client.model.lo.OrderEditorLO;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.model.order.base.i18n.OrderErrorStringProvider;
import com.fenvetro.dxmarket.client.model.order.base.listeners.EmptyOrderEditorListener;
import com.fenvetro.dxmarket.client.model.order.base.listeners.OrderEditorListener;
import com.fenvetro.dxmarket.client.util.OrderTickSizeAdjustmentsCalculator;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.utils.ModelLogger;

/**
 * Model class that supports manipulation of orders.
 * <p/>
 * This class is used to be the intermediate layer of communication of client
 * model and orders. It is used both for changing, creating order from existing
 * positions, orders, and creating in the protection dialog.
 *
 */
public class OrderEditorModel implements LiveObjectListener, OrderEditorResponseVisitor {
    /**
     * Fallback listener so notifications never need a null check; setOrderEditorListener(null)
     * restores it.
     */
    private static final OrderEditorListener EMPTY_LISTENER = new EmptyOrderEditorListener();

    private final OrderDataFactory orderFactory;
    private final OrderEditorContextTO context;
    private final OrderErrorStringProvider stringProvider;

    private CreateOrderDataListener createOrderDataListener;
    /**
     * While true, the next validation response is merged into parameters and firstUpdate fires;
     * every updateValidationRequest sets it back to true.
     */
    private boolean awaitDefaults = true;
    private InstrumentInsuranceOfferTO insuranceOffer;
    /**
     * Never null: it starts as EMPTY and setParameters rejects null.
     */
    private OrderEditorParametersTO parameters = OrderEditorParametersTO.EMPTY;
    private OrderEditorLO liveObject;
    private OrderEditorListener orderEditorListener = EMPTY_LISTENER;
    private long convertRate;
    private long currentPrice;
    /**
     * Stays EMPTY until the first validation response supplies the quote's instrument.
     */
    private InstrumentTO instrument = InstrumentTO.EMPTY;
    private PositionTO position;
    private OrderTO order;
    private OrderData orderData;
    /**
     * Only part of isOrderDataValid, which also requires an up-to-date live object.
     */
    private boolean orderDataValid;
    private boolean entryLimitChecked = true;
    private boolean entryStopChecked = false;
    private int instrumentPrecision;
    private int pipSize;
    private double requiredMargin;

    /**
     * Fails fast on null arguments so later calls can use these fields without checks.
     */
    public OrderEditorModel(OrderDataFactory factory, OrderEditorContextTO context, OrderErrorStringProvider stringProvider) {
        if (factory == null) {
            throw new IllegalStateException("Order factory can't be null");
        }
        orderFactory = factory;

        if (context == null) {
            throw new IllegalStateException("Context can't be null");
        }
        this.context = context;

        if (stringProvider == null) {
            throw new IllegalStateException("String provider can't be null");
        }
        this.stringProvider = stringProvider;
    }

    private static void checkIfNull(TransferObject object) {
        if (object == null) {
            throw new NullPointerException("null TransferObjects are not allowed");
        }
    }

    /**
     * Notifies the listener on every call, even when the flag is unchanged.
     */
    private void updateValidityState(boolean orderData) {
        orderDataValid = orderData;
        orderEditorListener.validityStateChanged(this);
    }

    /**
     * Only the first non-empty section is handled, in the order validation, issue, error; the
     * others in the same response are ignored.
     */
    private void visitWith(OrderEditorResponse response, OrderEditorResponseVisitor visitor) {
        // First check that a message from server is not a "empty message"
        if (!response.getValidationDetails().equals(OrderValidationDetailsTO.EMPTY)) {
            onValidationResponse(response.getValidationDetails());
        } else if (!response.getIssueDetails().equals(OrderIssueDetailsTO.EMPTY)) {
            onIssueResponse(response.getIssueDetails());
        } else if (!response.getError().equals(ErrorTO.EMPTY)) {
            onErrorResponse(response.getError());
        } else {
            // put this message in log
            ModelLogger.log(getClass().getSimpleName(), "Order Editor Response is empty");
        }
    }


    /**
     * Set values from TickSizeAdjustments object to appropriate order rates for POs only
     */
    public void adjustRates() {
        // Only protected orders carry limit/stop, take-profit and stop-loss prices to snap to the
        // tick grid.
        if (orderData instanceof ProtectedOrder) {

            OrderTickSizeAdjustments tickSizeAdjustments = getTickSizeAdjustments();
            ProtectedOrder order = (ProtectedOrder) orderData;

            // A NaN field means no adjustment was computed for that price, so its value is left as
            // entered.
            if (!LongDecimal.isNaN(tickSizeAdjustments.getLimitStop())) {
                order.getPriceValue().doSetValue(tickSizeAdjustments.getLimitStop());
            }
            // Child orders are optional, so each is adjusted only when present.
            PriceOrder takeProfit = order.getTakeProfitOrder();
            if (takeProfit != null && !LongDecimal.isNaN(tickSizeAdjustments.getTakeProfit())) {
                takeProfit.getPriceValue().doSetValue(tickSizeAdjustments.getTakeProfit());
            }
            PriceOrder stopLoss = order.getStopLossOrder();
            if (stopLoss != null && !LongDecimal.isNaN(tickSizeAdjustments.getStopLoss())) {
                stopLoss.getPriceValue().doSetValue(tickSizeAdjustments.getStopLoss());
            }
        }
    }

    /**
     * Up-to-date state is read on demand through liveObject.isUpToDate() in isOrderDataValid, so
     * these callbacks need no action.
     */
    @Override
    public void becomeInactive(LiveObject lo) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {
    }

    @Override
    public void becomeUpToDate(LiveObject lo) {
    }

    /**
     * Change fields of purchasing part of the previous order
     *
     * @return <tt>true</tt> if order changed
     */
    public boolean changeOrderPurchasing() {
        // Rebuilds the same order type through the factory, passing the old data so its state
        // carries over; with no order data it does nothing.
        if (orderData != null) {
            int orderType = orderData.getOrderType();
            orderData = orderFactory.newOrderFromType(this, orderType, orderData);

            // The listener field is read once, so a change made between the check and the call
            // cannot make it null.
            CreateOrderDataListener listener = createOrderDataListener;
            if (listener != null) {
                listener.onOrderDataCreated(orderData);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Change order data to the given type
     *
     * @param newType order data type to set
     * @return <tt>true</tt> if order data is changed
     */
    public boolean changeOrderType(int newType) {
        // Always builds when there is no order data yet; the same type returns false without a
        // rebuild.
        if (orderData == null || orderData.getOrderType() != newType) {
            orderData = orderFactory.newOrderFromType(this, newType, orderData);

            CreateOrderDataListener listener = createOrderDataListener;
            if (listener != null) {
                listener.onOrderDataCreated(orderData);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void dataChanged(LiveObject lo) {
        // Responses are ignored until order data exists, because onValidationResponse dereferences
        // it.
        if (orderData != null) {
            visitWith((OrderEditorResponse) lo.getCurrent(), this);
        }
    }

    /**
     * Destroys this order editor model.
     * <p/>
     * All listeners are removed from this object and from live object.
     * This way it is not leaked and GC'ed safely.
     */
    public void destroy() {
        // The listener is removed before the out request is sent, so its response is not
        // processed; afterwards isOrderDataValid is false.
        if (liveObject != null) {
            liveObject.removeLiveObjectListener(this);

            OrderEditorRequest oer = liveObject.newOrderEditorRequest();
            oer.makeOutRequest();
            liveObject.requestChange(oer);
        }
        liveObject = null;
    }

    public OrderEditorContextTO getContext() {
        return context;
    }

    public long getConvertRate() {
        return convertRate;
    }

    public long getCurrentPrice() {
        return currentPrice;
    }

    public InstrumentTO getInstrument() {
        return instrument;
    }

    public int getInstrumentPrecision() {
        return instrumentPrecision;
    }

    public InstrumentInsuranceOfferTO getInsuranceOffer() {
        return insuranceOffer;
    }

    public OrderEditorLO getLiveObject() {
        return liveObject;
    }

    public OrderTO getOrder() {
        return order;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public OrderEditorListener getOrderEditorListener() {
        return orderEditorListener;
    }

    public OrderDataFactory getOrderFactory() {
        return orderFactory;
    }

    public OrderEditorParametersTO getParameters() {
        return parameters;
    }

    public int getPipSize() {
        return pipSize;
    }

    /**
     * Get position details.
     *
     * @return position details
     */
    public PositionTO getPosition() {
        return position;
    }

    public double getRequiredMargin() {
        return requiredMargin;
    }

    public OrderErrorStringProvider getStringProvider() {
        return stringProvider;
    }

    /**
     * Converts values from the POs (Limit/Stop, Target, Stop) to appropriate TickSizeAdjustments object if values are incorrect
     */
    public OrderTickSizeAdjustments getTickSizeAdjustments() {
        long tickSize;

        OrderTickSizeAdjustments tickSizeAdjustments = new OrderTickSizeAdjustments();

        tickSize = instrument.getTickSize();

        // With an unknown tick size, the returned object is left as newly constructed and nothing
        // is set.
        if (LongDecimal.isNaN(tickSize)) {
            return tickSizeAdjustments;
        }

        tickSizeAdjustments.setTickSize(tickSize);

        if (orderData instanceof ProtectedOrder) {
            ProtectedOrder order = (ProtectedOrder) orderData;

            // The adjusted limit/stop is passed on as the reference for take-profit and stop-loss,
            // even when it equals the entered price.
            long limitStop = OrderTickSizeAdjustmentsCalculator.adjustedRate(
                    order.getPriceValue().getDecimalValue(),
                    tickSize, order.isBuy(), false, false, null);
            // Only prices that the rounding changed are recorded, so adjustRates leaves the others
            // untouched.
            if (limitStop != order.getPriceValue().getDecimalValue()) {
                tickSizeAdjustments.setLimitStop(limitStop);
            }

            PriceOrder takeProfit = order.getTakeProfitOrder();
            if (takeProfit != null) {
                long takeProfitStop = OrderTickSizeAdjustmentsCalculator.adjustedRate(
                        takeProfit.getPriceValue().getDecimalValue(),
                        tickSize, order.isBuy(), false, true, limitStop);
                if (takeProfitStop != takeProfit.getPriceValue().getDecimalValue()) {
                    tickSizeAdjustments.setTakeProfit(takeProfitStop);
                }
            }
            PriceOrder stopLoss = order.getStopLossOrder();
            if (stopLoss != null) {
                long stopLossStop = OrderTickSizeAdjustmentsCalculator.adjustedRate(
                        stopLoss.getPriceValue().getDecimalValue(),
                        tickSize, order.isBuy(), true, false, limitStop);
                if (stopLossStop != stopLoss.getPriceValue().getDecimalValue()) {
                    tickSizeAdjustments.setStopLoss(stopLossStop);
                }
            }
        }
        return tickSizeAdjustments;
    }

    public boolean isAvailableForNewPositions() {
        // Requires non-null order data. Existing positions and orders stay editable even when the
        // instrument is not tradable for that side.
        return InstrumentUtils.isInstrumentIsTradable(instrument, orderData.isBuy()) || !isNew();
    }

    public boolean isEntryLimitChecked() {
        return entryLimitChecked;
    }

    public boolean isEntryStopChecked() {
        return entryStopChecked;
    }

    /**
     * @return if this is a new order editor model, that is, it is not associated with any existing position or order.
     */
    public boolean isNew() {
        return !isPositionModify() && !isOrderModify();
    }

    public boolean isOTHEntryLimitOrStopChecked() {
        return InstrumentUtils.isOutOfTradingHours(getInstrument()) && (isEntryLimitChecked() || isEntryStopChecked());
    }

    /**
     * Checks if the order data of this editor model is valid.
     * The model is considered valid if it is up to date and the order data is valid.
     *
     * @return if this order model data is valid.
     * @see #destroy()
     * @see LiveObject#isUpToDate()
     */
    public boolean isOrderDataValid() {
        return liveObject != null && liveObject.isUpToDate() && orderDataValid;
    }

    /**
     * @return if this order editor model is associated with any existing order.
     */
    public boolean isOrderModify() {
        // Both null and EMPTY mean no associated order.
        return order != null && !OrderTO.EMPTY.equals(order);
    }

    /**
     * @return if this order editor model is associated with any existing position.
     */
    public boolean isPositionModify() {
        // Both null and EMPTY mean no associated position.
        return position != null && !PositionTO.EMPTY.equals(position);
    }

    /**
     * @return true if this is an order for an SB instrument, false otherwise.
     */
    public boolean isSBInstrument() {
        return instrument != null && instrument.getInstrumentType().equals(InstrumentTypeEnum.SB);
    }

    @Override
    public void onErrorResponse(ErrorTO error) {
        getOrderEditorListener().onGlobalValidationError(error);
    }

    @Override
    public void onIssueResponse(OrderIssueDetailsTO issue) {
    }

    @Override
    public void onValidationResponse(OrderValidationDetailsTO details) {
        if (awaitDefaults) {
            // Parameters may be read-only, so the factory fills the object returned by change()
            // and that object replaces the field.
            OrderEditorParametersTO params = (OrderEditorParametersTO) parameters.change();
            orderFactory.updateOrderEditorParams(params, details);
            parameters = params;
        }

        insuranceOffer = details.getInsuranceOffer();
        position = details.getPosition();
        QuoteTO quote = details.getQuote();

        // Instrument precision is taken from the decimal precision of the bid.
        instrumentPrecision = LongDecimal.getPrecision(quote.getBid());
        pipSize = quote.getInstrument().getPipCount();
        convertRate = details.getConvertRate();
        instrument = quote.getInstrument();

        currentPrice = orderData.isBuy() ? quote.getAsk() : quote.getBid();
        // Runs after the model fields above are refreshed, so updateWith can read position,
        // instrument and price from the model.
        orderData.updateWith(details);

        // Fires once per request cycle and fires again after each new validation request.
        if (awaitDefaults) {
            getOrderEditorListener().firstUpdate(this);
            awaitDefaults = false;
        }
    }

    /**
     * Sets the listener that is notified about instantiation of new OrderData objects.
     * The listener will be notified once with the current order data upon its attachment.
     * This listener is used by the order editor dialog.
     *
     * @param listener the order data creation listener.
     * @see OrderData
     */
    public void setCreateOrderDataListener(CreateOrderDataListener listener) {
        createOrderDataListener = listener;

        OrderData orderData = this.orderData;
        if (orderData != null && listener != null) {
            // Replays the existing order data so a late listener starts in step with the model.
            listener.onOrderDataCreated(orderData);
        }
    }

    public void setEntryLimitChecked(boolean entryLimitChecked) {
        this.entryLimitChecked = entryLimitChecked;
    }

    public void setEntryStopChecked(boolean entryStopChecked) {
        this.entryStopChecked = entryStopChecked;
    }

    /**
     * Sets live object of this editor model.
     *
     * This editor model acts as a listener for this live object and receives update notifications from it.
     * Editor model is also used to send user requests via the order editor live object.
     * @param liveObject the order editor live object.
     * @see OrderEditorLO
     * @see #updateValidationRequest()
     */
    public void setLiveObject(OrderEditorLO liveObject) {
        // The old live object receives a final request carrying a blank, read-only symbol before
        // it is replaced.
        if (this.liveObject != null) {
            this.liveObject.removeLiveObjectListener(this);

            // Cloned first because the current parameters may be read-only.
            parameters = (OrderEditorParametersTO) parameters.clone();
            parameters.setSymbol("");
            parameters.setReadOnly();

            // Also called again below, so order data must exist before a live object is set.
            updateValidationRequest();
        }
        this.liveObject = liveObject;
        if (liveObject == null) {
            return;
        }
        liveObject.addLiveObjectListener(this);
        updateValidationRequest();
    }

    /**
     * Set the order of this order editor model.
     *
     * Note that this is <b>not</b> the order that is edited by user(use {@link OrderData} for this purpose).
     * This is an order model associated with this editor.
     * @param order the order model associated with this editor.
     * @see #isOrderModify()
     * @see #isOrderDataValid()
     */
    public void setOrder(OrderTO order) {
        this.order = order;
    }

    public void setOrderEditorListener(OrderEditorListener listener) {
        orderEditorListener = listener;
        if (listener == null) {
            orderEditorListener = EMPTY_LISTENER;
        }
    }

    public void setParameters(OrderEditorParametersTO params) {
        checkIfNull(params);
        // Equal parameters are ignored and nothing is sent.
        if (!params.equals(parameters)) {
            parameters = params;
            // The caller's object becomes read-only and must not be changed afterwards.
            params.setReadOnly();

            if (!awaitDefaults) {
                updateValidationRequest();
                awaitDefaults = false;
            }
        }
    }

    /**
     * Set the position details.
     *
     * @param position details
     */
    public void setPosition(PositionTO position) {
        this.position = position;
    }

    public void updateRequiredMargin(ProtectedOrder orderData) {
        // Sum of margin and insurance price in account currency, e.g. 120.5 + 4.5 = 125.0.
        requiredMargin = orderData.getMarginAccCcyDecimalValue() + orderData.getInsurancePriceAccCcy();
    }

    /**
     * Update validation request.
     *
     * Creates OrderEditorRequest object, adds current OrderData to it and
     * sends this request to server.
     *
     * @see #setLiveObject(OrderEditorLO)
     */
    public void updateValidationRequest() {
        if (liveObject == null) {
            return;
        }

        awaitDefaults = true;

        OrderEditorRequest template = liveObject.newOrderEditorRequest();
        if (liveObject.isUpToDate()) {
            // Alternates "a" and "b", so the new request never equals the last one even when the
            // order data is unchanged.
            template.setForceRequestDummy("a".equals(template.getForceRequestDummy()) ? "b" : "a");
        }

        // Order data must be non-null here.
        orderData.makeValidationRequest(template);
        liveObject.requestChange(template);
    }

    /**
     * Perform locally available validation using the underlying order data.
     *
     * The results of this validation will be sent to the listener that is assigned to this order
     * editor model.
     *
     * Typically, order editor dialog calls this method when user modifies the data in any field on this dialog.
     * @see #setOrderEditorListener(com.fenvetro.dxmarket.client.model.order.base.listeners.OrderEditorListener)
     */
    public void validate() {
        final OrderData orderData = this.orderData;
        // Missing order data counts as invalid; the listener is notified either way.
        updateValidityState(orderData != null && orderData.validate());
    }
}
