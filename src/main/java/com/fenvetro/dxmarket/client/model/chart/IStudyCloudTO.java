/*
 * A study cloud, made of two plot numbers and a positive and a negative color, as returned by
 * ChartStudyData.getCloud.
 */
package com.fenvetro.dxmarket.client.model.chart;

public interface IStudyCloudTO {

    int getLowerPlot();

    int getNegativeColor();

    int getPositiveColor();

    int getUpperPlot();
}
