/*
 * Replaces the price-chart rendering for one candle type and otherwise uses the default drawer's
 * rendering unchanged.
 */
package com.fenvetro.dxmobile.cosmos.model.chart;

import com.fenvetro.dxmarket.client.model.chart.ChartCore;
import com.fenvetro.dxmarket.client.model.chart.ChartGraphics;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsProvider;
import com.fenvetro.dxmarket.client.model.chart.impl.DefaultPriceChartDrawer;

public class CosmosPriceChartDrawer extends DefaultPriceChartDrawer {
	@Override
	public void drawPriceChart(final ChartParamsProvider settings,
			final ChartGraphics gfx, final DrawChartContext ctx,
			final ChartMetrics metrics, final int width, final int height,
			int axisWidth, int statusHeight) {
		// Candle type 2 is drawn as a single line in the neutral color
		if (settings.getCandleType() == 2) {
			// Both color arguments receive the same neutral color. The status-bar height is not
			// used on this path.
			ChartCore.drawLinearPriceData(ctx, gfx, metrics.getColorNeutral(),
					metrics.getColorNeutral(), width, height, axisWidth, 1);
		} else {
			// Every other candle type keeps the inherited drawing, and all arguments are passed
			// through unchanged.
			super.drawPriceChart(settings, gfx, ctx, metrics, width, height, axisWidth, statusHeight);
		}
	}
}
