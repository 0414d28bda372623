/*
 * On every value update, tells the model's editor listener that the margin of the wrapped order
 * changed. The new value itself is not passed on, and errors and warnings are ignored.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

public class MarginValueListener implements OrderEntryValueListener {

    private PriceOrder priceOrder;

    public MarginValueListener(PriceOrder priceOrder) {
        this.priceOrder = priceOrder;
    }

    @Override
    public void errorUpdated(String error) {
    }

    @Override
    public void valueUpdated(long price) {
        priceOrder.getModel().getOrderEditorListener().marginChanged(priceOrder);
    }

    @Override
    public void warningUpdated(String warning) {
    }
}
