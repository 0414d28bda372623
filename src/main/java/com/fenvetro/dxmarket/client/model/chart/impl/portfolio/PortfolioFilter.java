/*
 * Decides, separately for positions and for orders, which portfolio entries a data source keeps.
 */
package com.fenvetro.dxmarket.client.model.chart.impl.portfolio;

import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;

public interface PortfolioFilter {

    boolean acceptable(PositionTO position);

    boolean acceptable(OrderTO order);
}
