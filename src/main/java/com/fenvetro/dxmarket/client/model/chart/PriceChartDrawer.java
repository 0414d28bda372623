/*
 * A single-method contract for drawing a DrawChartContext's price chart into the rectangle given
 * by left, top, width and height, using the supplied drawer, metrics and chart parameters.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsProvider;

public interface PriceChartDrawer {

    public void drawPriceChart(ChartParamsProvider chartParams, ChartGraphics drawer, DrawChartContext ctx, ChartMetrics metrics, int left, int top, int width, int height);

}
