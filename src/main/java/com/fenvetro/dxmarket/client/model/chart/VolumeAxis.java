package com.fenvetro.dxmarket.client.model.chart;

/**
 * Axis to place Labels on it
 */
public class VolumeAxis extends ValueAxis {

    @Override
    void setRange(double min, double max) {
        span = max - min;
        min_y = min;
        max_y = max;
    }
}
