/*
 * Listener that ignores value, error and warning updates, for use where a listener is required but
 * no reaction is wanted.
 */
package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.client.model.order.base.value.OrderEntryValueListener;

public class EmptyValueListener implements OrderEntryValueListener {

    @Override
    public void errorUpdated(String error) {
    }

    @Override
    public void valueUpdated(long price) {
    }

    @Override
    public void warningUpdated(String warning) {
    }
}
