/*
 * Holds what a legend draw needs: the study data array, metrics, drawer and grid width. Everything
 * is set through plain setters before use. The array is stored by reference, so later changes to
 * it are seen through getData.
 */
package com.fenvetro.dxmarket.client.model.chart;

public class LegendContext {
    private ChartStudyData[] data;
    private ChartMetrics metrics;
    private ChartGraphics drawer;
    private int gridWidth;

    public ChartStudyData[] getData() {
        return data;
    }

    public ChartGraphics getDrawer() {
        return drawer;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public ChartMetrics getMetrics() {
        return metrics;
    }

    public void setData(ChartStudyData[] value) {
        data = value;
    }

    public void setDrawer(ChartGraphics value) {
        drawer = value;
    }

    public void setGridWidth(int width) {
        gridWidth = width;
    }

    public void setMetrics(ChartMetrics value) {
        metrics = value;
    }
}
