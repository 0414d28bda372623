/*
 * Maps an order status to one of three list pages: canceled, working or filled.
 */
package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.dxmarket.api.order.OrderStatusEnum;

public interface OrderViewHelper {
	int PAGE_CANCELED = 0;
	int PAGE_WORKING = 1;
	int PAGE_FILLED = 2;

	int getPageForOrderStatus(OrderStatusEnum status);
}
