/*
 * Helpers for alert prices kept in LongDecimal form: one snaps a price onto a step grid, and one
 * picks the step size.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.api.LongDecimal;

public class AlertPriceAdjustmentsCalculator {
    public static long getAdjustedPrice(long referencePrice, long stepValue, int direction){
        int precision = LongDecimal.getPrecision(referencePrice);
        double logRefPrice = LongDecimal.toDouble(referencePrice);
        double logStep = LongDecimal.toDouble(stepValue);
        // IEEEremainder gives a value in [-step/2, step/2]. A negative remainder is shifted up by
        // one step, so the result is the grid point at or below the price. For example, 1.2347
        // with step 0.001 gives remainder -0.0003, shifted to 0.0007, which leaves 1.234, or 1.235
        // when direction is 1.
        double remainder = Math.IEEEremainder(logRefPrice, logStep);
        if (Math.abs(remainder) < Math.pow(0.1, precision + 1))
            return referencePrice;
        if (remainder < 0)
            remainder += logStep;

        double result = logRefPrice - remainder;
        if (direction == 1) {
            result += logStep;
        }

        return LongDecimal.compose(result, precision, precision);
    }

    public static long getAlertPriceStep(long priceStep, double digits, int precision){
        if (isValueValid(priceStep))
            return LongDecimal.compose(LongDecimal.toDouble(priceStep), precision, precision);
        // If priceStep is NaN or infinite, the step falls back to 10^-digits, for example 0.01
        // when digits is 2.
        return LongDecimal.compose(Math.pow(10, -digits), precision, precision);
    }

    private static boolean isValueValid(long value) {
        return !(LongDecimal.isNaN(value) || LongDecimal.isInfinite(value));
    }
}
