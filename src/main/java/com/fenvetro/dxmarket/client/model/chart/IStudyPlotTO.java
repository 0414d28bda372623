/*
 * One study plot: a color index, a name, a shift and a type code compared against the constants
 * below.
 */
package com.fenvetro.dxmarket.client.model.chart;

public interface IStudyPlotTO {

    /**
     * Plot type codes to compare against getType.
     */
    public static final int UNDEFINED = 0;
    public static final int BASELINE = 1;
    public static final int LINE = 2;
    public static final int HYSTOGRAM = 3;
    public static final int POINTS = 4;

    int getColorIndex();

    String getName();

    int getShift();

    int getType();
}
