/*
 * Draws a small static line chart of the newest candles of a ChartDataSource, with an optional
 * volume band and a horizontal line at the latest close. setSource and setMetrics must be called
 * before drawInContext, and the loading string is needed when the source is empty. Setting the
 * source also builds the drawing context for it.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.client.model.chart.ChartCore;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.ChartGraphics;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.DrawChartContext;
import com.fenvetro.dxmarket.client.model.chart.ValueRange;

/**
 * Chart drawer not with animation
 *
 */
public class MiniChartDrawer {

    private static final int BORDER = 5;
    private ChartDataSource source;
    private DrawChartContext chartContext;
    private int lastLineColor;
    private ChartMetrics metrics;
    private String loadingStr;
    /**
     * Maximum number of candles shown; only the newest ones are drawn.
     */
    private int tempCandlesCount = 28;
    private boolean loading = true;

    public void drawInContext(ChartGraphics g) {
        int dim = source.size();
        int min = Math.min(tempCandlesCount, dim);

        g.setColor(metrics.getColorBackground());
        g.fillRect(0, 0, g.getWidth(), g.getHeight());
        int height = g.getHeight() - 2 * BORDER;
        int width = g.getWidth() - 2 * BORDER;
        // An empty source shows only the centered loading text, when loading is set, and returns
        // before the width is divided by the candle count.
        if (dim == 0) {
            if (loading) {
                g.setColor(metrics.getColorAxisFont());
                int strx = (g.getWidth() - g.getStringWidth(loadingStr)) / 2;
                int stry = (g.getHeight() - g.getStringHeight(loadingStr)) / 2;
                g.drawString(strx, stry, loadingStr);
            }
            return;
        }
        // Selects the newest candles: with 100 candles the range is 72 to 100, and with 10 it is 0
        // to 10.
        chartContext.setIndexRange(Math.max(0, dim - tempCandlesCount), dim);

        // A 290-pixel inner width over 28 candles gives 10-pixel candles; the volume band is a
        // fifth of the inner height.
        int candleWidth = width / min;
        int volumeHeight = height / 5;
        ValueRange volumeRange = chartContext.getVolumeRange();
        boolean volumePresent = volumeRange != null
                && volumeRange.scaledProperly();

        if (volumePresent) {
            height -= volumeHeight;
        }
        g.translate(BORDER, BORDER);

        ValueRange priceRange = chartContext.getPriceRange();
        int y = priceRange.getYbyPrice(source.getClose(dim - 1), height);

        // Moves to the right end of the candles at the last close level and draws leftwards across
        // the full inner width, then moves back.
        g.translate(candleWidth * min, y);
        drawLastLine(g, -width);
        g.translate(-candleWidth * min, -y);

        // Shifts left by firstIndex candle widths, 72 widths in the 100-candle example, before
        // drawing volume and prices.
        g.translate(-candleWidth * chartContext.firstIndex(), 0);
        if (volumePresent) {
            g.translate(0, height);
            ChartCore.drawVolumeWithGradient(chartContext, g, metrics, candleWidth, volumeHeight);
            g.translate(0, -height);
        }
        ChartCore.drawLinearPriceData(chartContext, g,
                metrics.getColorGreen(), metrics.getColorRed(), candleWidth, 0, height, 1);
    }

    public void drawLastLine(ChartGraphics g, int width) {
        g.setColor(this.lastLineColor);
        g.drawLine(0, 0, width, 0);
    }

    public int getLastLineColor() {
        return this.lastLineColor;
    }

    public ChartMetrics getMetrics() {
        return metrics;
    }

    public ChartDataSource getSource() {
        return source;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public String loadingStr() {
        return this.loadingStr;
    }

    public void setLastLineColor(int lastLineColor) {
        this.lastLineColor = lastLineColor;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadingStr(String loadingStr) {
        this.loadingStr = loadingStr;
    }

    public void setMetrics(ChartMetrics metrics) {
        this.metrics = metrics;
    }

    public void setSource(ChartDataSource source) {
        this.source = source;
        this.chartContext = new DrawChartContext(source);
    }
}
