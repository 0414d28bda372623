/*
 * Describes one study: its plots, parameters, clouds and values by plot and bar index.
 * DrawChartContext uses isOverlaying and getStudyScale to pick which range a study's values
 * extend.
 */
package com.fenvetro.dxmarket.client.model.chart;

public interface ChartStudyData {
    String getName();
    boolean isEmpty();
    boolean isOverlaying();

    int getPlotCount();
    int getParameterCount();
    int getCloudCount();

    IStudyPlotTO getPlot(int index);
    IStudyParameterTO getParameter(int index);
    IStudyCloudTO getCloud(int index);

    double getPlotValue(int plot, int index);
    int getStudyScale();

    int getPlotWidth();
}
