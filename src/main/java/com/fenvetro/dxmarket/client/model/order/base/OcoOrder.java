/*
 * Composite order of two legs: the first starts as a limit order and the second as a stop order.
 * Changing a leg's type rebuilds that leg through the factory and passes in the old leg so its
 * values carry over. The whole model is then revalidated, so callers see validation results that
 * already reflect the new leg. The composite itself adds no update logic.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.dxmarket.api.editor.validation.SizedOrderValidationParamsTO;
import com.fenvetro.dxmarket.client.model.order.OrderDataFactory;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

/**
 * OCO order
 */
public class OcoOrder extends AbstractOrder {

    private final OrderDataFactory factory;

    protected ProtectedOrder firstOrder;
    protected ProtectedOrder secondOrder;


    public OcoOrder(OrderEditorModel model, OrderDataFactory factory) {
        super(model, 3);
        this.factory = factory;
        firstOrder = new LimitOrder(model);
        secondOrder = new StopOrder(model);
    }

    @Override
    public void disableDependencies() {
        // do nothing
    }

    @Override
    protected SizedOrderValidationParamsTO extractSizedParamsForQuantity(OrderValidationParamsTO params) {
        return null;
    }

    public ProtectedOrder getFirstOrder() {
        return firstOrder;
    }

    public ProtectedOrder getSecondOrder() {
        return secondOrder;
    }

    public void setFirstOrderType(int orderType) {
        // The factory result is cast to ProtectedOrder, so orderType must be a code that builds
        // one, such as 0, 1, 2 or 7; 3 or 4 would fail the cast.
        firstOrder = (ProtectedOrder) factory.newOrderFromType(getModel(), orderType, firstOrder);
        getModel().validate();
    }

    public void setSecondOrderType(int orderType) {
        secondOrder = (ProtectedOrder) factory.newOrderFromType(getModel(), orderType, secondOrder);
        getModel().validate();
    }

    @Override
    protected void updateImpl(OrderValidationParamsTO to) {
    }
}
