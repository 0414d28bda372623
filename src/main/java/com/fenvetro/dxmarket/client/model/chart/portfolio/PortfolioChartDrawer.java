/*
 * Draws the prepared stacks of portfolio items on a horizontal grid, taking their text from a
 * description builder, and reports whether it works in chart coordinates.
 */
package com.fenvetro.dxmarket.client.model.chart.portfolio;

import com.fenvetro.dxmarket.client.model.chart.HorizontalGridContext;
import com.fenvetro.mobtr.util.ArrayList;

public interface PortfolioChartDrawer {

    public void drawPortfolio(HorizontalGridContext c, ArrayList stacks, PortfolioItemDescriptionBuilder stackDescriptionBuilder);

    boolean isChartCoordinates();
}
