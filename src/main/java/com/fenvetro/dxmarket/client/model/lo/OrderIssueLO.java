/*
 * Keeps one named live object per registry for issuing orders, starting from an empty
 * OrderIssueResponseTO. Both getInstance methods reuse the registered object when the name lookup
 * finds one and otherwise create and register it, so callers sharing a registry and name share one
 * instance.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.order.OrderIssueRequestTO;
import com.fenvetro.dxmarket.api.order.OrderIssueResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class OrderIssueLO extends AbstractLO {
    protected OrderIssueLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static OrderIssueLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "OrderIssue");
    }

    private OrderIssueLO(String name) {
        this(name, new OrderIssueResponseTO());
    }

    public static OrderIssueLO getInstance(LiveObjectRegistry registry, String name) {
        // Whatever is registered under this name must be an OrderIssueLO, or the cast throws
        // ClassCastException.
        OrderIssueLO lo = (OrderIssueLO)registry.getLiveObject(name);
        if (lo == null) {
            lo = new OrderIssueLO(name);
            registry.register(lo);
        }
        return lo;
    }

    public OrderIssueRequestTO newOrderIssueRequest() {
        return (OrderIssueRequestTO)newChangeRequest();
    }
}
