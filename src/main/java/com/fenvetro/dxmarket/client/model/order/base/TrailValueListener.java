/*
 * Relays edits of a stop order's trail value to the order editor listener reached through that
 * order's model, passing the stop order itself rather than the new value or error text; warnings
 * are dropped.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

class TrailValueListener implements OrderEntryValueListener {

    private StopOrder stopOrder;

    public TrailValueListener(StopOrder stopOrder) {
        this.stopOrder = stopOrder;
    }

    @Override
    public void errorUpdated(String value) {
        stopOrder.getModel().getOrderEditorListener().trailValueErrorChanged(stopOrder);
    }

    @Override
    public void valueUpdated(long value) {
        stopOrder.getModel().getOrderEditorListener().trailValueChanged(stopOrder);
    }

    @Override
    public void warningUpdated(String value) {
    }
}
