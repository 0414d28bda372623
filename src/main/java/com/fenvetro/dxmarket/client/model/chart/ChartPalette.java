/*
 * Looks up a color int by an integer code; ChartMetrics hands one out through getPalette.
 */
package com.fenvetro.dxmarket.client.model.chart;

public interface ChartPalette {
    int getColorByCode(int code);
}
