/*
 * Position order with type code 7, which BaseOrderFactory builds for that code; its template is a
 * PositionOrderTemplateTO.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.PositionOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

/**
 * Position order
 */
public class PositionOrderData extends ProtectedOrder {

    public PositionOrderData(OrderEditorModel model) {
        super(model, 7);
    }

    @Override
    protected PricedOrderTemplateTO constructTemplateImpl() {
        return new PositionOrderTemplateTO();
    }
}
