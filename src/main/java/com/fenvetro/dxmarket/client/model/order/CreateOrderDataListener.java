/*
 * Callback told whenever the order editor model replaces its order data.
 */
package com.fenvetro.dxmarket.client.model.order;

public interface CreateOrderDataListener {
    /**
     * Also called once on attachment when order data already exists.
     */
    void onOrderDataCreated(OrderData orderData);
}
