/*
 * Connects rule-based editing of one order to the backend. It builds a validation request from the
 * order's expanded template, then copies the server's validation details back onto the order,
 * ending with a model validation.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.OrderEditorParametersTO;
import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.mobtr.api.LongDecimal;

public class RuleBasedOrderEditBackendConnector implements OrderEditBackendConnector {

    private final OrderValidationDetailsTO details;
    private final AbstractOrder order;

    public RuleBasedOrderEditBackendConnector(OrderValidationDetailsTO details, AbstractOrder order) {
        this.details = details;
        this.order = order;
    }

    @Override
    public void init() {

    }

    @Override
    public OrderEditorRequest prepareRequest(OrderEditorRequest request) {
        // Built with expand true, so the template carries no operation, quantity or prices. A
        // clone of the model's parameters goes with it.
        request.makeValidationRequest(order.getModel().getContext(), order.toTemplate(true),
                (OrderEditorParametersTO) order.getModel().getParameters().clone());
        return request;
    }

    @Override
    public void update() {
        // Instrument data is applied first, so the quantity rule and updateImpl below work with
        // the new lot size and increments.
        order.updateInstrumentData(
                details.getLotSize(), LongDecimal.toDouble(details.getAmountIncrement()),
                details.getAmountPrecision(), LongDecimal.toDouble(details.getMinIncrement()),
                LongDecimal.toDouble(details.getMinOrderSize()));

        // The quantity rule and editability come from the order's sized params, which sit in the
        // nested params for a ProtectedOrder.
        final SizedOrderValidationParamsTO qtyParams = order.extractSizedParamsForQuantity(details.getOrderValidation());
        order.qtyRuleChecker.setRule(qtyParams.getQuantityRule());
        order.quantity.setEditable(qtyParams.isQuantityEditable());

        // updateImpl runs before refreshPrimaryValues. For a ProtectedOrder both calls also reach
        // the take-profit and stop-loss legs.
        order.updateImpl(details.getOrderValidation());
        order.refreshPrimaryValues();

        // GSL, expiry, insurance, spread and time-in-force apply only to protected orders.
        // Time-in-force and expiry go in through changeByServer.
        if (order instanceof ProtectedOrder) {
            ((ProtectedOrder) order).setIsGslEnabled(details.getValidationResult().isGslEnabled());
            ((ProtectedOrder) order).setGsl(details.getValidationResult().getGsl());
            ((ProtectedOrder) order).setPositionExpiration(details.getValidationResult().getPositionExpiration());

            ((ProtectedOrder) order).updateInsuranceOfferData(details.getInsuranceOffer(), details.getPosition().getInsurance());
            ((ProtectedOrder) order).setSpreadAndFee(details.getValidationResult().getSpreadAndFee());
            ((ProtectedOrder) order).getTifTypeWrapper().changeByServer(details.getValidationResult().getTimeInForce());
            ((ProtectedOrder) order).getGttMillisWrapper().changeByServer(details.getValidationResult().getExpireAt());
        }
        // Runs last, after every field from the details is in place.
        order.getModel().validate();
    }

    @Override
    public boolean validate() {
        // Passes only when quantity has no error and the bridge finds no error on price, offset,
        // trail or enabled legs.
        return !order.quantity.hasError() & RBOrderBridge.INSTANCE.validate(order);
    }
}
