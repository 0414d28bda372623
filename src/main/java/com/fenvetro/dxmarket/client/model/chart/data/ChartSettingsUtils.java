/*
 * Decides which aggregation periods and ranges may be combined, and picks a replacement for one
 * side given the other. Each range is turned into seconds through the rangeValues table. A pair is
 * accepted when the period is shorter than the range and fits fewer than 1050 times in it.
 * getValidPeriod and getValidRange walk the fixed ordered lists built once in the static block,
 * forward or backward, and return the first accepted entry.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.mobtr.util.ArrayList;

public class ChartSettingsUtils {
    public static final int FAVORITES_MAX_SIZE = 20;

    // seconds per range unit, indexed by ChartRangeEnum.getUnit()
    private static long[] rangeValues = new long[6];

    private static ArrayList ranges;
    private static ArrayList periods;

    static {
        // Indexes 0 and 4 stay zero, so a range in either unit measures as zero seconds.
        rangeValues[1] = 60;                 // minutes
        rangeValues[2] = 86400;              // days
        // A month counts as 30 days (2592000 s); on the next line a year counts as 360 days
        // (31104000 s).
        rangeValues[3] = 86400 * 30;        // months
        rangeValues[5] = 86400L * 360L;      // years

        // getValidPeriod and getValidRange scan these shared lists in this order. Public callers
        // of getRanges and getPeriods get new lists, so changing those lists leaves these
        // untouched.
        ranges = getRanges();
        periods = getPeriods();
    }

    private ChartSettingsUtils() {
    }

    private static boolean checkEnd(boolean direct, int i, int size) {
        return direct ? i < size : i >= 0;
    }

    public static ArrayList getDefaultFavorites(ChartParamsStringProvider provider) {
        final ArrayList result = new ArrayList();
        result.add(new ChartParamsPair(ChartAggregationPeriodEnum.DAY, ChartRangeEnum.YEAR1, provider));
        result.add(new ChartParamsPair(ChartAggregationPeriodEnum.MIN1, ChartRangeEnum.DAY1, provider));
        result.add(new ChartParamsPair(ChartAggregationPeriodEnum.HOUR1, ChartRangeEnum.DAY5, provider));
        result.add(new ChartParamsPair(ChartAggregationPeriodEnum.DAY, ChartRangeEnum.MONTH3, provider));
        return result;
    }

    public static ArrayList getPeriods() {
        final ArrayList result = new ArrayList();
        result.add(ChartAggregationPeriodEnum.MIN1);
        result.add(ChartAggregationPeriodEnum.MIN5);
        result.add(ChartAggregationPeriodEnum.MIN15);
        result.add(ChartAggregationPeriodEnum.MIN30);
        result.add(ChartAggregationPeriodEnum.HOUR1);
        result.add(ChartAggregationPeriodEnum.HOUR2);
        result.add(ChartAggregationPeriodEnum.HOUR4);
        result.add(ChartAggregationPeriodEnum.DAY);
        result.add(ChartAggregationPeriodEnum.WEEK);
        result.add(ChartAggregationPeriodEnum.MONTH);
        return result;
    }

    public static ArrayList getRanges() {
        final ArrayList result = new ArrayList();
        result.add(ChartRangeEnum.TODAY);
        result.add(ChartRangeEnum.DAY1);
        result.add(ChartRangeEnum.DAY5);
        result.add(ChartRangeEnum.DAY15);
        result.add(ChartRangeEnum.MONTH1);
        result.add(ChartRangeEnum.MONTH3);
        result.add(ChartRangeEnum.MONTH6);
        result.add(ChartRangeEnum.YTD);
        result.add(ChartRangeEnum.YEAR1);
        result.add(ChartRangeEnum.YEAR5);
        return result;
    }

    /**
     * Truncated by the int cast: a range of 432000 s and a period value of 600 gives 720.
     */
    private static int getRatio(ChartAggregationPeriodEnum period, ChartRangeEnum range) {
        return (int) (getValue(range) / period.getValue());
    }

    public static ChartAggregationPeriodEnum getValidPeriod(ChartRangeEnum chartRange, ChartAggregationPeriodEnum oldPeriod) {
        final int size = periods.size();
        // If the range is longer than the old period, the scan starts at the shortest period and
        // returns the first valid one. Otherwise it starts at the longest and returns the longest
        // valid one. DAY is the fallback.
        final boolean direct = (getValue(chartRange) > oldPeriod.getValue());
        for (int i = start(direct, size); checkEnd(direct, i, size); i = inc(direct, i)) {
            final ChartAggregationPeriodEnum period = (ChartAggregationPeriodEnum) periods.get(i);
            if (isValidPair(period, chartRange)) {
                return period;
            }
        }
        return ChartAggregationPeriodEnum.DAY;
    }

    public static ChartRangeEnum getValidRange(ChartAggregationPeriodEnum chartPeriod, ChartRangeEnum oldRange) {
        // If the old range is not longer than the period, the scan goes upward to the shortest
        // valid range. Otherwise it goes downward to the longest valid one, with DAY1 as the
        // fallback.
        final boolean direct = (getValue(oldRange) <= chartPeriod.getValue());
        final int size = ranges.size();
        for (int i = start(direct, size); checkEnd(direct, i, size); i = inc(direct, i)) {
            final ChartRangeEnum range = (ChartRangeEnum) ranges.get(i);
            if (isValidPair(chartPeriod, range)) {
                return range;
            }
        }

        return ChartRangeEnum.DAY1;
    }

    private static long getValue(ChartRangeEnum range) {
        // TODAY takes the length of DAY1 and YTD that of YEAR1. Other ranges multiply the unit's
        // seconds by their count: count 3 in the month unit gives 7776000.
        if (ChartRangeEnum.TODAY == range) {
            return getValue(ChartRangeEnum.DAY1);
        } else if (ChartRangeEnum.YTD == range) {
            return getValue(ChartRangeEnum.YEAR1);
        }
        return rangeValues[range.getUnit()] * range.getCount();
    }

    private static int inc(boolean direct, int i) {
        return direct ? i + 1 : i - 1;
    }

    public static boolean isValidPair(ChartAggregationPeriodEnum period, ChartRangeEnum range) {
        // MIN1 with TODAY or DAY1 always passes, bypassing the ratio limit. Otherwise, with a
        // range of 432000 s, a period value of 412 passes (ratio 1048), but 411 fails (ratio
        // 1051).
        return period == ChartAggregationPeriodEnum.MIN1 && range == ChartRangeEnum.TODAY ||
                (period == ChartAggregationPeriodEnum.MIN1 && range == ChartRangeEnum.DAY1) ||
                (period.getValue() < getValue(range) && getRatio(period, range) < 1050);
    }

    private static int start(boolean direct, int size) {
        return direct ? 0 : size - 1;
    }
}
