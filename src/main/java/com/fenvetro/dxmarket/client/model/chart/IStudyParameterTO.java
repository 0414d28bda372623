/*
 * Holds the name, type code and string value of one study parameter, as
 * ChartStudyData.getParameter returns.
 */
package com.fenvetro.dxmarket.client.model.chart;

public interface IStudyParameterTO {

    String getName();

    int getType();

    String getValue();
}
