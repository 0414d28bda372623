package com.fenvetro.dxmarket.client.model.chart;

/**
 * Axis to place labels on it
 */
public class ValueAxis {

    public static final double BILLIONTHS = 1e-9;
    public static final double MILLIONTHS = 1e-6;
    public static final double THOUSANDTHS= 1e-3;
    public static final int BILLIONS   = 1000000000;
    public static final int MILLIONS   = 1000000;
    public static final int THOUSANDS  = 1000;
    private static final int LABEL_ADJUSTING_UNIT = 100;

    private final static double MARGIN_SIZE = 0.05;

    private int label_height;
    private double lowest_label;
    private double label_step;
    protected int height;
    protected double min_y;
    protected double max_y;
    protected double span;

    /**
     * Widens the range by 5% each side: 100..200 becomes 95..205 with span 110. Height and label
     * height must be set first, since labels are computed here.
     */
    void setRange(double min, double max) {
        double span = max - min;
        max += span * MARGIN_SIZE;
        min -= span * MARGIN_SIZE;
        this.span = max - min;
        min_y = min;
        max_y = max;
        calculateLabels();
    }

    public int getLabelHeight() {
        return label_height;
    }

    /**
     * Returns step between labels;
     * @return Step between labels
     */
    public double getLabelStep() {
        return label_step;
    }
    /**
     * <p/>
     * Method computes the step between labels and the lowest label with respect to the current range and height.
     */
    private boolean calculateLabels() {
        // Also false for NaN bounds; label_height must be non-zero before this point.
        if (!scaledProperly()) {
            return false;
        }

        // number of labels that fit into the height, thinned out for larger counts
        int num_labels = height / label_height;
        // Thins the count: 30 becomes 18, 15 becomes 10, 8 becomes 6.
        num_labels = num_labels > 20 ? (int) (num_labels * 0.6) : num_labels > 12 ? (int) (num_labels * 0.7) : num_labels > 5 ? (int) (num_labels * 0.8)
            : num_labels;
        label_step = (Utils.roundStep(span / num_labels));
        // First multiple of the step strictly above min_y: 95 with step 20 gives 100, and 100
        // gives 120.
        lowest_label = (Math.floor(min_y / label_step + 1d) * label_step);

        // A label in the bottom tenth of the height moves up one step.
        if (getYbyPrice(lowest_label) > height * 0.9) {
            lowest_label += getLabelStep();
        }
        return true;
    }

    public double getLowestLabel() {
        return lowest_label;
    }

    /**
     * Method returns price for given y coordinate
     *
     * @return Price at the y coordinate
     */
    double getPriceByY(int coord_y) {
        return ((1 - (double) coord_y / height) * span) + min_y;
    }

    /**
     * This method finds out the y-coord axis by value;
     *
     * @param value Price
     * @return Y coordinate
     */
    public int getYbyPrice(double value) {
        if (Double.isInfinite(value)) {
           return (value > 0) ? 0 : height;
        }
        if (Double.isNaN(value)) {
           throw new IllegalArgumentException("Can't calculate Y for NaN price");
        }
        // Y grows downward: max_y maps to 0 and min_y to height.
        return height - (int) (height * (value - min_y) / span);
    }
    /**
     * Simple check to see if this space has been scaled properly.
     * @return true if max is above min
     */
    boolean scaledProperly() {
        return max_y > min_y;
    }

    void setLabelHeight(int label_height) {
        this.label_height = label_height;
    }

    void updateHeight(int height) {
        this.height = height;
    }
}
