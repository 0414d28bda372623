/*
 * Market order with type code 0, which BaseOrderFactory builds for that code; its template is a
 * fresh MarketOrderTemplateTO.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.template.MarketOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;

/**
 * Market order
 */
public class MarketOrder extends ProtectedOrder {

    public MarketOrder(OrderEditorModel model) {
        super(model, 0);
    }

    @Override
    protected PricedOrderTemplateTO constructTemplateImpl() {
        MarketOrderTemplateTO template = new MarketOrderTemplateTO();
        return template;
    }

}
