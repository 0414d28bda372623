/*
 * Holds the order editor response under a registry name and creates typed order editor requests
 * for callers; no requests are sent from here, and reconciliation yields null via AbstractLO.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.OrderEditorResponse;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class OrderEditorLO extends AbstractLO {

    public OrderEditorLO(String name) {
        this(name, new OrderEditorResponse());
    }

    public static OrderEditorLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "OrderEditor");
    }

    protected OrderEditorLO(String name, UpdateResponse current) {
        super(name, current);
    }

    /**
     * Reuses the registered instance for name, else creates one with an empty OrderEditorResponse
     * and registers it; another type under that name makes the cast throw.
     */
    public static OrderEditorLO getInstance(LiveObjectRegistry registry, String name) {
        OrderEditorLO result = (OrderEditorLO) registry.getLiveObject(name);
        if (result == null) {
            result = new OrderEditorLO(name);
            registry.register(result);
        }
        return result;
    }

    public OrderEditorRequest newOrderEditorRequest() {
        return (OrderEditorRequest) newChangeRequest();
    }
}
