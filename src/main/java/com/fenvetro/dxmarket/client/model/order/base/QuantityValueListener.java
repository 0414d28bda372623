/*
 * Relays quantity entry events for one order. An error update sends quantityErrorChanged, and
 * warnings are ignored.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

class QuantityValueListener implements OrderEntryValueListener {

    private AbstractOrder abstractOrder;
    private final OrderEditorModel model;

    public QuantityValueListener(AbstractOrder abstractOrder, OrderEditorModel model) {
        this.abstractOrder = abstractOrder;
        this.model = model;
    }

    @Override
    public void errorUpdated(String error) {
        model.getOrderEditorListener().quantityErrorChanged(abstractOrder);
    }

    @Override
    public void valueUpdated(long value) {
        // The order reacts first, so a ProtectedOrder copies the new quantity to its legs before
        // the listener sees quantityChanged.
        abstractOrder.onQuantityChanged();
        model.getOrderEditorListener().quantityChanged(abstractOrder);
    }

    @Override
    public void warningUpdated(String warning) {
    }
}
