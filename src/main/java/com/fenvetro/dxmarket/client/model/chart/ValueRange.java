/*
 * Maps values to screen y coordinates within a min/max range and chooses evenly spaced label
 * values for a given height. setRange must run first, since the infinite defaults keep
 * scaledProperly false. adjustBounds can then widen the bounds to whole multiples of a rounded
 * label step, and calculateLabels reuses that step until the next setRange.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.mobtr.api.Decimal;

public class ValueRange {
    protected double minValue = Double.NEGATIVE_INFINITY;
    protected double maxValue = Double.POSITIVE_INFINITY;
    protected double span;
    protected double labelStep = Double.NaN;

    public void adjustBounds(int height, double labelHeight) {
        int numLabels = (int) (height / labelHeight);
        if (numLabels == 0) {
            return;
        }
        // Example: min 1030, max 1970, height 200, label height 20 gives 10 labels and 94 per
        // label, rounded to 100, so the bounds become 1000 and 2000.
        labelStep = Utils.roundStep(span / numLabels);
        maxValue = Math.ceil(maxValue / labelStep) * labelStep;
        minValue = Math.floor(minValue / labelStep) * labelStep;
        span = maxValue - minValue;
    }

    /**
     * Method computes the step between labels and the first label with respect to the current range and given height.
     *
     * @return RangeLabelsContext
     */
    public RangeLabelsContext calculateLabels(int height, int labelHeight, int priceScale) {
        if (!scaledProperly()) {
            return null;
        }

        double value;
        String stringValue;
        // A step from adjustBounds is reused, and since minValue is then a multiple of it, labels
        // start at minValue.
        if (!Double.isNaN(labelStep)) {
            return new RangeLabelsContext(minValue, labelStep);
        }

        // number of labels that fit into the height, thinned out for larger counts
        int numLabels = height / labelHeight;
        if (numLabels == 0) {
            return null;
        }
        // Larger label counts are thinned out, e.g. 15 becomes 10 and 25 becomes 15.
        numLabels = numLabels > 20 ? (int) (numLabels * 0.6) : numLabels > 12 ? (int) (numLabels * 0.7) : numLabels > 5 ? (int) (numLabels * 0.8)
            : numLabels;
        double step = Utils.roundStep(span / numLabels);
        // The rounded step is replaced by its Decimal form at priceScale when that prints shorter.
        // A zero result falls back to one unit of the last decimal place, 10^-priceScale.
        if (priceScale != Integer.MAX_VALUE) { // if scale is known
            int decimal = Decimal.compose(step, priceScale, priceScale);

            stringValue = Decimal.toString(decimal);

            if (stringValue.length() < String.valueOf(step).length()) {
                value = Decimal.toDouble(decimal);
                step = value;
                if (step == 0) {
                    step = Math.pow(10, -priceScale);
                }
            }
        }

        // Gives the first multiple of step strictly above minValue, e.g. 1100 for min 1000 and
        // step 100. A label lying in the bottom tenth of the height moves up one step.
        double firstLabel = Math.floor(minValue / step + 1d) * step;
        if (getYbyPrice(firstLabel, height) > height * 0.9) {
            firstLabel += step;
        }
        return new RangeLabelsContext(firstLabel, step);
    }

    public int getYbyPrice(double value, int height) {
        if (Double.isInfinite(value)) {
            return (value > 0) ? 0 : height;
        }
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Can't calculate Y for NaN price");
        }
        // Y grows downward: minValue maps to height and maxValue to 0, and the cast truncates;
        // height 200, min 1000, span 1000 puts 1500 at 100.
        return height - (int) (height * (value - minValue) / span);
    }

    public double getPriceByY(int y, int height) {
        return ((1 - (double) y / (double) height) * span) + minValue;
    }

    boolean isValueInside(double value) {
        return !Double.isNaN(value)
            && scaledProperly()
            && value <= maxValue
            && value >= minValue;
    }

    public boolean scaledProperly() {
        return minValue != Double.NEGATIVE_INFINITY && maxValue != Double.POSITIVE_INFINITY && maxValue > minValue;
    }

    public void setRange(double min, double max) {
        this.span = max - min;
        this.minValue = min;
        this.maxValue = max;
        // Clearing the step makes calculateLabels recompute it until adjustBounds runs again.
        labelStep = Double.NaN;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ValueRange that = (ValueRange) o;

        // The label step is not compared, so two ranges that differ only in step are equal.
        if (Double.compare(that.maxValue, maxValue) != 0) return false;
        if (Double.compare(that.minValue, minValue) != 0) return false;
        return Double.compare(that.span, span) == 0;
    }

    @Override
    public int hashCode() {
        int hash;
        long temp;
        temp = this.maxValue != 0.0 ? Double.doubleToLongBits(this.maxValue) : 0L;
        hash = (int) (temp ^ (temp >>> 32));
        temp = this.minValue != 0.0 ? Double.doubleToLongBits(this.minValue) : 0L;
        hash = 31 * hash + (int) (temp ^ (temp >>> 32));
        temp = this.span != 0.0 ? Double.doubleToLongBits(this.span) : 0L;
        hash = 31 * hash + (int) (temp ^ (temp >>> 32));
        return hash;
    }
}
