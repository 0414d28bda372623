/*
 * Keeps one named live object per registry holding the orders response, and searches it for a
 * single order by id. getInstance creates and registers the object only when the name lookup
 * returns null. Every request it builds goes through the overridden newChangeRequest, which sets
 * the dummy field before the request is returned.
 */
package com.fenvetro.dxmarket.client.model.lo;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersRequestTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class OrdersLO extends AbstractAutostartLO {
    protected OrdersLO(String name, UpdateResponse initialResponse) {
        super(name, initialResponse);
    }

    public static OrdersLO getInstance(LiveObjectRegistry registry) {
        return getInstance(registry, "Orders");
    }

    private OrdersLO(String name) {
        this(name, new OrdersResponseTO());
    }

    public static OrdersLO getInstance(LiveObjectRegistry registry, String name) {
        OrdersLO lo = (OrdersLO)registry.getLiveObject(name);
        if (lo == null) {
            lo = new OrdersLO(name);
            registry.register(lo);
        }
        return lo;
    }
    
	// ---------- access methods ----------
	
    public OrdersRequestTO constructOrdersRequest() {
        return (OrdersRequestTO)newChangeRequest();
    }
    
    public OrderTO getOrderTO(String orderId) {
        // Orders are held as a list of lists: each element of the outer ListTO is itself a ListTO
        // of OrderTO, and both levels are scanned in order, returning the first order whose id
        // equals orderId.
        ListTO front = getOrders().getOrders();
        for (int i = 0; i < front.size(); i++) {
            ListTO list = (ListTO)front.get(i);
            for (int j = 0; j < list.size(); j++) {
                OrderTO oto = (OrderTO)list.get(j);
                if (oto.getOrderId().equals(orderId))
                    return oto;
            }
        }
        // No match, including when either level is empty, gives OrderTO.EMPTY rather than null, so
        // callers need no null check.
        return OrderTO.EMPTY;
    }

    public OrdersResponseTO getOrders() {
        return (OrdersResponseTO)getCurrent();
    }
    
    public ChangeRequest newChangeRequest() {
        // constructOrdersRequest calls this override, so every request built here carries the
        // dummy value "new_format".
        OrdersRequestTO result = (OrdersRequestTO)super.newChangeRequest();
        result.setDummy("new_format");
        return result;
    }
}
