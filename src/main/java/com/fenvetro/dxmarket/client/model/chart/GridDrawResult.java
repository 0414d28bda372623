/*
 * A fixed-capacity buffer of price and y-pixel pairs. Both arrays are allocated once with
 * MAX_LENGTH slots and returned directly, so callers fill them in place and record the count of
 * valid entries with setLength. setLength is not checked against the capacity.
 */
package com.fenvetro.dxmarket.client.model.chart;

public class GridDrawResult {
    public static int MAX_LENGTH = 150;
    private final double[] price;
    private final int[] yPixels;
    private int length;

    public GridDrawResult() {
        price = new double[MAX_LENGTH];
        yPixels = new int[MAX_LENGTH];
        length = 0;
    }

    public int getLength() {
        return length;
    }

    public double[] getPriceArray() {
        return price;
    }

    public int[] getYArray() {
        return yPixels;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
