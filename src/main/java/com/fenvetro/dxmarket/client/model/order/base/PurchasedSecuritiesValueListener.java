/*
 * Tells the editor listener about every purchased-securities value update on a price order and
 * ignores error and warning updates.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

public class PurchasedSecuritiesValueListener implements OrderEntryValueListener {
    private PriceOrder priceOrder;

    public PurchasedSecuritiesValueListener(PriceOrder priceOrder) {
        this.priceOrder = priceOrder;
    }

    @Override
    public void errorUpdated(String error) {
    }

    @Override
    public void valueUpdated(long value) {
        // The new value is not passed on. Listeners read it from the order.
        priceOrder.getModel().getOrderEditorListener().purchasedSecuritiesChanged(priceOrder);
    }

    @Override
    public void warningUpdated(String warning) {
    }
}
