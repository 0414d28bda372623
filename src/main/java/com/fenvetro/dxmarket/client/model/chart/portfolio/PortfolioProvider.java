/*
 * Produces the list of item stacks to draw from a drawing context, a horizontal grid context and a
 * size, and reports a stateful flag.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext;
import com.fenvetro.mobtr.util.ArrayList;

public interface PortfolioProvider {
    ArrayList prepareStacks(DrawChartContext dctx, HorizontalGridContext hgc, int size);

    public boolean isStateful();
}
