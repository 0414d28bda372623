/*
 * Holds a tick size and three offset adjustments (limit/stop, stop loss, take profit) as
 * LongDecimal-encoded longs. Each is set separately, and isValid judges the set as a whole.
 */
package com.fenvetro.dxmarket.client.model.order;

import com.fenvetro.mobtr.api.LongDecimal;

public class OrderTickSizeAdjustments {
    private long tickSize = 0;
    private long limitStop = 0;
    private long stopLoss = 0;
    private long takeProfit = 0;

    public static boolean isValueValid(long value) {
        // A value counts only when it is not NaN, not infinite and not negative; sign() >= 0
        // admits zero.
        return !LongDecimal.isNaN(value) && ! LongDecimal.isInfinite(value) && LongDecimal.sign(value) >= 0;
    }

    public long getLimitStop() {
        return limitStop;
    }

    public long getStopLoss() {
        return stopLoss;
    }

    public long getTakeProfit() {
        return takeProfit;
    }

    public long getTickSize() {
        return tickSize;
    }

    public boolean isValid() {
        // The tick size is required, while the three adjustments are alternatives, so one usable
        // adjustment is enough.
        return isValueValid(tickSize) && (
                isValueValid(limitStop) ||
                isValueValid(stopLoss) ||
                isValueValid(takeProfit)
        );
    }

    public void setLimitStop(long limitStop) {
        this.limitStop = limitStop;
    }

    public void setStopLoss(long stopLoss) {
        this.stopLoss = stopLoss;
    }

    public void setTakeProfit(long takeProfit) {
        this.takeProfit = takeProfit;
    }

    public void setTickSize(long tickSize) {
        this.tickSize = tickSize;
    }

}
