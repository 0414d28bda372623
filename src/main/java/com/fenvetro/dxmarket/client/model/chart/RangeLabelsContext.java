/*
 * Holds the lowest axis label value and the step between labels, fixed at construction. Note the
 * constructor order: the lowest label comes first, then the step.
 */
package com.fenvetro.dxmarket.client.model.chart;

public class RangeLabelsContext {
    private double labelStep;
    private double lowestLabel;

    public RangeLabelsContext(double lowestLabel, double labelStep) {
        this.lowestLabel = lowestLabel;
        this.labelStep = labelStep;
    }

    public double getLabelStep() {
        return labelStep;
    }

    public double getLowestLabel() {
        return lowestLabel;
    }
}
