/*
 * Keeps one named live object per registry for order validation, starting from an empty
 * OrderValidationResponseTO. Callers get the shared instance through getInstance, build requests
 * with newOrderValidationRequest and read the answer back through getValidation. A new object is
 * created and registered only when the name lookup returns null.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.order.OrderValidationRequestTO;
import com.fenvetro.dxmarket.api.order.OrderValidationResponseTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class OrderValidationLO extends AbstractLO {
    protected OrderValidationLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static OrderValidationLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "OrderValidation");
    }

    private OrderValidationLO(String name) {
        this(name, new OrderValidationResponseTO());
    }

    public static OrderValidationLO getInstance(LiveObjectRegistry registry, String name) {
        // A null result means nothing is registered under this name yet; any other type registered
        // under it makes the cast throw.
        OrderValidationLO lo = (OrderValidationLO)registry.getLiveObject(name);
        if (lo == null) {
            lo = new OrderValidationLO(name);
            registry.register(lo);
        }
        return lo;
    }
    
    public OrderValidationResponseTO getValidation() {
        // Returns the object's current response cast to the response type it was built with.
        return (OrderValidationResponseTO)getCurrent();
    }
    
    public OrderValidationRequestTO newOrderValidationRequest() {
        return (OrderValidationRequestTO)newChangeRequest();
    }
}
