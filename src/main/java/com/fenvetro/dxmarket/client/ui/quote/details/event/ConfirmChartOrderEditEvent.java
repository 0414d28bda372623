/*
 * Immutable UI event carrying an order, a buy-or-sell flag and a price held as a long. processBy
 * hands it to the matching overload of a UIEventProcessor and returns that call's boolean result.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.event;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class ConfirmChartOrderEditEvent extends AbstractUIEvent {

    private final OrderTO order;
    private final boolean buy;
    private final long price;

    public ConfirmChartOrderEditEvent(Object source, OrderTO order, boolean buy, long price) {
        super(source);
        this.order = order;
        this.buy = buy;
        this.price = price;
    }

    public OrderTO getOrder() {
        return order;
    }

    public long getPrice() {
        return price;
    }

    public boolean isBuy() {
        return buy;
    }

    @Override
    public boolean processBy(final UIEventProcessor visitor) {
        return visitor.process(this);
    }
}
