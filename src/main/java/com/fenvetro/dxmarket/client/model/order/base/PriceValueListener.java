/*
 * Forwards events from the price entry value to the editor listener of the order's model. Error
 * and warning changes are passed straight on. A value change first runs the order's onPriceUpdated
 * hook with false, which marks it as not coming from typed input.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

class PriceValueListener implements OrderEntryValueListener {

    private PriceOrder priceOrder;

    public PriceValueListener(PriceOrder priceOrder) {
        this.priceOrder = priceOrder;
    }

    @Override
    public void errorUpdated(String error) {
        priceOrder.getModel().getOrderEditorListener().priceErrorChanged(priceOrder);
    }

    @Override
    public void valueUpdated(long value) {
        priceOrder.onPriceUpdated(false);
        priceOrder.getModel().getOrderEditorListener().priceChanged(priceOrder);

    }

    @Override
    public void warningUpdated(String warning) {
        priceOrder.getModel().getOrderEditorListener().priceWarningChanged(priceOrder);
    }
}
