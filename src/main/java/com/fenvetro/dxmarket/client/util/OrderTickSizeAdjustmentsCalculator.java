/*
 * Moves a price onto the instrument's tick grid, rounding toward a direction chosen from the order
 * side and the price kind. A plain entry price rounds up for a buy and down for a sell. For a stop
 * or limit price, a buy limit or sell stop rounds up, while a buy stop or sell limit rounds down.
 * A stop or limit price is then pushed one tick beyond the protected rate if rounding left it on
 * the wrong side.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Модуль корректировки уровней цены с учетом <code>tick size</code>
 */
public class OrderTickSizeAdjustmentsCalculator {
    /**
     * Returns r unchanged when either value is NaN or infinite, or when a stop or limit has no
     * protected rate; the null check keeps the unboxing further down from failing. A rate already
     * on the grid, within 10^-(precision+1), is also returned as is. Example with tick 0.005 and a
     * buy entry: 1.237 has remainder 0.002, floors to 1.235, then becomes 1.240. A sell gives
     * 1.235.
     */
    public static long adjustedRate(long r, long tickSize, boolean isBuyQuantity, boolean isStopPrice, boolean isLimitPrice, Long inputProtectedRate) {
        if (isInitialValuesNotValid(tickSize, r)) return r;
        if (inputProtectedRate == null && (isStopPrice || isLimitPrice)) return r;
        int sign = getRateDirection(isBuyQuantity, isStopPrice, isLimitPrice);
        if (sign == 0) return r;
        boolean protected_ = isProtected(isStopPrice, isLimitPrice);
        int decimalPrecision = LongDecimal.getPrecision(r);
        double rate = LongDecimal.toDouble(r);
        double stepSize = LongDecimal.toDouble(tickSize);
        // IEEEremainder measures to the nearest multiple, so it can be negative. For 1.239 it is
        // -0.001; adding the step gives 0.004, so the result still floors to 1.235.
        double remainder = Math.IEEEremainder(rate, stepSize);
        if (Math.abs(remainder) < Math.pow(0.1, decimalPrecision + 1))
			return r;

        double adjustedRate = rate - ((remainder < 0) ? remainder + stepSize : remainder);
        if(sign == 1) {
            adjustedRate += stepSize; // округление вверх вне зависимости от остатка
        }
        if(protected_) {
            double protectedRate = LongDecimal.toDouble(inputProtectedRate);
            // Example: a protected rate of 1.240 and an adjusted buy-side rate of 1.240 becomes
            // 1.245, one step past the protected rate.
            if(sign == 1 && adjustedRate <= protectedRate) {
                adjustedRate = protectedRate + stepSize;
            } else if(sign == -1 && adjustedRate >= protectedRate) {
                adjustedRate = protectedRate - stepSize;
            }
        }
        // The result is rebuilt with r's own decimal precision.
        return LongDecimal.compose(adjustedRate, decimalPrecision, decimalPrecision);
    }

    private static boolean isProtected(boolean isStopPrice, boolean isLimitPrice) {
        return isStopPrice || isLimitPrice;
    }

    private static boolean isInitialValuesNotValid(long tickSize, long r) {
        return LongDecimal.isNaN(r) || LongDecimal.isInfinite(r) || LongDecimal.isNaN(tickSize) || LongDecimal.isInfinite(tickSize);
    }

    private static int getRateDirection(boolean isBuyQuantity, boolean isStopPrice, boolean isLimitPrice) {
        if (!isProtected(isStopPrice, isLimitPrice)) {
            return isBuyQuantity ? 1 : -1;
        }
        // When both flags are set, a buy is matched by the limit test first and gets 1, while a
        // sell is matched by the stop test first and also gets 1.
        if ((isBuyQuantity && isLimitPrice) || (!isBuyQuantity && isStopPrice)) {
            return 1;
        }
        if ((isBuyQuantity && isStopPrice) || (!isBuyQuantity && isLimitPrice)) {
            return -1;
        }
        return 0;
    }
}
