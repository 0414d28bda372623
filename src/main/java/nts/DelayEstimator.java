/*
 * Computes a timestamp that lies a fixed offset past a given time. The offset is getLimit() plus
 * four times the factor, and zero settings fall back to built-in values. toString joins maxValue,
 * limit, factor and count with text pieces looked up from StringTable.
 */
package nts;

public class DelayEstimator {
    /**
     * Only factor and limit affect computeDelay; maxValue, count and elapsed are never read by it.
     */
    public int count, factor, maxValue = Integer.MAX_VALUE, limit = 0;
    public long elapsed = 0;

    // A factor or limit of 0 means the default value is used.
    public long computeDelay(long currentTime) {
        final int lim = getLimit();
        // Trace with factor 0 and limit 0 at currentTime 1000: 333 + max(166*4, 1) + 1000 = 1997.
        // A negative factor such as -5 gives max(-20, 1) = 1.
        return lim + Math.max((this.factor==0?166:this.factor)*4,1) + currentTime;
    }

    public int getLimit() {
        return limit==0?333:limit;
    }

    @Override
    public String toString() {
        // This prints the raw limit field, so a 0 appears as 0 rather than as the 333 that
        // getLimit returns.
        return StringTable.lookup("", 785, 15, 65) + maxValue + StringTable.lookup("", 800, 16, 6) + limit +
                StringTable.lookup("", 816, 10, 12) + factor + StringTable.lookup("", 826, 14, 86) + count + "";
    }
}
