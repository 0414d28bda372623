package com.fenvetro.dxmarket.client.model.chart;

/**
 * Chart API. Base item of the TimeAxis - contains x coordinate, 
 * scale and text of the time label.
 * */
public class TimeAxisLabel {

    private String text;
    private int    x_pos;
    /**
     * In seconds when set by TimeAxis.buildLabels.
     */
    private int    scale;
    private double offset;

    /**
     * Leaves offset at 0.
     */
    public TimeAxisLabel(String text, int scale, int x_pos) {
        this.text  = text;
        this.scale = scale;
        this.x_pos = x_pos;
    }

    /**
     * x_pos stays 0 until buildVisibleLabels sets it.
     */
    public TimeAxisLabel(String text, int scale, double offset) {
        this.text  = text;
        this.scale = scale;
        this.x_pos = 0;
        this.offset = offset;
    }
    
    /**
     * Offset of the label time as a fraction of the interval to the neighbouring point
     * @return Offset of the label
     */
    public double getOffset() {
        return offset;
    }

    public int getScale() {
        return scale;
    }
    /**
     * Returns text string for this label
     * @return Text of the current label
     */
    public String getText() {
        return text;
    }
    /**
     * X coordinate of label
     * @return X coordinate for label
     */
    public int getXPos() {
        return x_pos;
    }

    public void setXPos(int x_pos) {
        this.x_pos = x_pos;
    }
}
