/*
 * Accepts every position, and only those orders that are editable and carry a nonzero price.
 */
package com.fenvetro.dxmarket.client.model.chart.impl.portfolio;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;

public class DefaultPortfolioFilter implements PortfolioFilter {

    @Override
    public boolean acceptable(PositionTO position) {
        return true;
    }

    @Override
    public boolean acceptable(OrderTO order) {
        return order.isEditable() && order.getPrice() != 0;
    }
}
