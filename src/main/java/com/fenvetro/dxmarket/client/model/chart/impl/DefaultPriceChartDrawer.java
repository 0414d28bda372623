/*
 * Draws the price series by choosing one ChartCore routine from the provider's candle type,
 * passing either the metrics' green and red colors or the area fill color, together with the
 * layout offsets.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.client.model.chart.ChartCore;
import com.fenvetro.dxmarket.client.model.chart.ChartGraphics;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.PriceChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsProvider;

/**
 * Draws price data according to the selected candle type.
 *
 */

public class DefaultPriceChartDrawer implements PriceChartDrawer {

    @Override
    public void drawPriceChart(ChartParamsProvider provider, ChartGraphics graphics, 
            DrawChartContext context, ChartMetrics metrics, int offsetY, int candleWidth, int startX, int finishX) {
        
        // Candle type 0 draws bars, 1 candles, 2 a line and 3 a filled area; any other value draws
        // nothing. Only the area routine takes finishX, and only the line routine gets the extra
        // trailing argument 1.
        switch (provider.getCandleType()) {

        case 0:
            ChartCore.drawBarPriceData(context, graphics, metrics.getColorGreen(),
                    metrics.getColorRed(), offsetY, candleWidth, startX);
            break;

        case 1:
            ChartCore.drawCandlePriceData(context, graphics, metrics.getColorGreen(),
                    metrics.getColorRed(), offsetY, candleWidth, startX);
            break;

        case 2:
            ChartCore.drawLinearPriceData(context, graphics, metrics.getColorGreen(),
                    metrics.getColorRed(), offsetY, candleWidth, startX, 1);
            break;

        // Area Chart
        case 3:
            ChartCore.drawAreaPriceData(context, graphics, metrics.getColorAreaFill(), offsetY, candleWidth, startX, finishX);
            break;
            
        default:
            break;
        }
    }

}
