/*
 * Sets the bounds and span like ValueRange but keeps any earlier label step.
 */
package com.fenvetro.dxmarket.client.model.chart;

public class VolumeRange extends ValueRange {
    @Override
    public void setRange(double min, double max) {
        this.span = max - min;
        this.minValue = min;
        this.maxValue = max;
    }
}
