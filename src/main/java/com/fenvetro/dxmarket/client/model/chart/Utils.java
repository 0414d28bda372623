package com.fenvetro.dxmarket.client.model.chart;

public class Utils {

    /**
     * Index ZERO_POWER_INDEX holds 1e0, covering 1e-9 to 1e17.
     */
    private static final double[] POWER10 = new double[] {
        1e-9, 1e-8, 1e-7, 1e-6, 1e-5, 1e-4, 1e-3, 1e-2, 1e-1, 1e0,
        1e1, 1e2, 1e3, 1e4, 1e5, 1e6, 1e7, 1e8, 1e9, 1e10,
        1e11, 1e12, 1e13, 1e14, 1e15, 1e16, 1e17
    };
    private static final int ZERO_POWER_INDEX = 9;

    /**
     * Method returns degree of given value
     *
     * @param value Given value
     * @return Degree of given value
     */
    public static int getDegree(double value) {
        // floor(log10 |value|): 250 gives 2, 0.045 gives -2; zero, NaN and infinity give 0.
        value = Math.abs(value);
        if (value == 0 || Double.isNaN(value) || Double.isInfinite(value))
            return 0;
        int degree = 0;
        while (value >= pow10(degree + 1))
            degree++;
        while (value < pow10(degree))
            degree--;
        return degree;
    }

    /**
     * Method return ordinal weight of given value;
     *
     * @param value Given value
     * @return Ordinal weight of given value
     */
    public static int getUnitWeight(double value) {
        // Rounds up to the next of 10, 20, 25, 50, 100, 200, 250, 500: 37 gives 50, anything up to
        // 10 gives 10, above 250 gives 500.
        if (value > 250) {
            return 500;
        } else if (value > 200) {
            return 250;
        } else if (value > 100) {
            return 200;
        } else if (value > 50) {
            return 100;
        } else if (value > 25) {
            return 50;
        } else if (value > 20) {
            return 25;
        } else if (value > 10) {
            return 20;
        } else {
            return 10;
        }
    }

    /**
     * Method returns n's degree of 10
     *
     * @param n Degree
     * @return n's degree of 10
     */
    public static double pow10(int n) {
        n += ZERO_POWER_INDEX;

        // Out of range yields infinity, which stops getDegree's loops at -9 and 16.
        if (n < 0) {
            return Double.NEGATIVE_INFINITY;
        }
        if (n >= POWER10.length) {
            return Double.POSITIVE_INFINITY;
        }
        return POWER10[n];
    }

    /**
     * Method returns rounded step for given value
     *
     * @param value Given value
     * @return Rounded step
     */
    public static double roundStep(double value) {
        // One degree less makes units a two-digit count: 123 gives 12, rounded to 20, so 200; 0.37
        // gives 37, then 50, so 0.5.
        int degree = getDegree(value) - 1;
        int units = (int) (value / pow10(degree));
        units = getUnitWeight(units);
        return units * pow10(degree);
    }
}
