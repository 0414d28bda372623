/*
 * Limit order with type code 1, which BaseOrderFactory builds for that code; its template is a
 * LimitOrderTemplateTO.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.LimitOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

/**
 * Limit order
 */
public class LimitOrder extends ProtectedOrder {

    public LimitOrder(OrderEditorModel model) {
        super(model, 1);
    }

    @Override
    protected PricedOrderTemplateTO constructTemplateImpl() {
        return new LimitOrderTemplateTO();
    }
}
