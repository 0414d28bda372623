/*
 * Counts editable orders on one instrument in an orders response. It walks accounts and their
 * orders through SectionedItemsHelper.traverse, with a fresh instance acting as the visitor. The
 * private constructor means each count gets its own instance and tally.
 */
package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.client.model.sectioned.SectionedItemsHelper;
import com.fenvetro.dxmarket.client.model.sectioned.StopCondition;

public class OrdersByInstrumentCounter implements StopCondition {
	private int counter;
	private InstrumentTO instrumentTO;

	private OrdersByInstrumentCounter(InstrumentTO instrumentTO) {
		this.instrumentTO = instrumentTO;
	}

	public static int getOrdersCount(OrdersResponseTO response, InstrumentTO instrumentTO) {
		OrdersByInstrumentCounter counter = new OrdersByInstrumentCounter(instrumentTO);
		SectionedItemsHelper.traverse(response.getAccounts(), response.getOrders(), counter);
		return counter.counter;
	}

	@Override
	public boolean visit(Object parent, Object obj) {
		// Every visited item must be an OrderTO, or the cast throws.
		OrderTO orderTO = (OrderTO) obj;
		// Symbols are compared ignoring case, and orders that are not editable are not counted.
		if(orderTO.getInstrument().getSymbol().equalsIgnoreCase(instrumentTO.getSymbol()) && orderTO.isEditable())
			counter++;
		return false;
	}
}
