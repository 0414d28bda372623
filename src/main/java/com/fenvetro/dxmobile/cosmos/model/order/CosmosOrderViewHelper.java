/*
 * Reuses the base helper's status-to-page mapping and renumbers only page 2 as PAGE_HISTORY (0),
 * so every other page number passes through unchanged.
 */
package com.fenvetro.dxmobile.cosmos.model.order;

import com.fenvetro.dxmarket.api.order.OrderStatusEnum;
import com.fenvetro.dxmarket.client.model.order.base.BaseOrderViewHelper;

public class CosmosOrderViewHelper extends BaseOrderViewHelper {
    public static final int PAGE_HISTORY = 0;

    @Override
    public int getPageForOrderStatus(OrderStatusEnum status) {
        int page = super.getPageForOrderStatus(status);
        // page 2 is shown on the history page
        if (page == 2) {
            page = PAGE_HISTORY;
        }
        return page;
    }
}
