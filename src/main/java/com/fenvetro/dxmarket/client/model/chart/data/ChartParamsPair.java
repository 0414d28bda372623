/*
 * Pairs a candle period with a chart range and turns either one into a short or full display label
 * through a ChartParamsStringProvider. The static forms take the provider as an argument; the
 * instance forms pass the pair's own provider. Equality and hash code use only the period and
 * range, so pairs built with different providers compare equal. ChartParams relies on this when it
 * compares against its current pair and searches its list of pairs with no data.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;

public class ChartParamsPair {
    public static final String DIVIDER = " / ";
    private ChartAggregationPeriodEnum candlePeriod;
    private ChartRangeEnum chartRange;
    private ChartParamsStringProvider stringProvider;


    public ChartParamsPair(ChartAggregationPeriodEnum candlePeriod, ChartRangeEnum chartRange, ChartParamsStringProvider stringProvider) {
        this.candlePeriod = candlePeriod;
        this.chartRange = chartRange;
        this.stringProvider = stringProvider;
    }

    public ChartAggregationPeriodEnum getCandlePeriod() {
        return candlePeriod;
    }

    public ChartRangeEnum getChartRange() {
        return chartRange;
    }

    public String toFullString(ChartAggregationPeriodEnum cape) {
        return toFullString(cape, this.stringProvider);
    }

    public String toFullString(ChartRangeEnum cre) {
        return toFullString(cre, this.stringProvider);
    }

    /**
     * Dispatches on the runtime type. Any other object falls back to its own toString, and null
     * throws NullPointerException.
     */
    public String toString(Object o) {
        if (o instanceof ChartRangeEnum) return toString((ChartRangeEnum) o);
        if (o instanceof ChartAggregationPeriodEnum) return toString((ChartAggregationPeriodEnum) o);
        return o.toString();
    }

    public String toString(ChartAggregationPeriodEnum cape) {
        return toString(cape, this.stringProvider);
    }

    public String toString(ChartRangeEnum cre) {
        return toString(cre, this.stringProvider);
    }

    @Override
    public String toString() {
        // Puts the range label first, then a colon, then the period label.
        return toString(chartRange) + ":" + toString(candlePeriod);
    }

    public static String toFullString(ChartAggregationPeriodEnum cape, ChartParamsStringProvider stringProvider) {
        if (ChartAggregationPeriodEnum.MIN1.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameMin1();
        if (ChartAggregationPeriodEnum.MIN5.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameMin5();
        if (ChartAggregationPeriodEnum.MIN10.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameMin10();
        if (ChartAggregationPeriodEnum.MIN15.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameMin15();
        if (ChartAggregationPeriodEnum.MIN30.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameMin30();
        if (ChartAggregationPeriodEnum.DAY.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameDay();
        if (ChartAggregationPeriodEnum.WEEK.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameWeek();
        if (ChartAggregationPeriodEnum.MONTH.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameMonth();
        if (ChartAggregationPeriodEnum.HOUR1.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameHour1();
        if (ChartAggregationPeriodEnum.HOUR2.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameHour2();
        if (ChartAggregationPeriodEnum.HOUR4.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameHour4();
        if (ChartAggregationPeriodEnum.HOUR6.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameHour6();
        if (ChartAggregationPeriodEnum.HOUR8.equals(cape)) return stringProvider.getChartAggregationPeriodFullNameHour8();
        // A period with no branch above falls back to the enum constant's name, as the short
        // labels below also do.
        return cape.name();
    }

    public static String toString(ChartAggregationPeriodEnum cape, ChartParamsStringProvider stringProvider) {
        if (ChartAggregationPeriodEnum.MIN1.equals(cape)) return stringProvider.getChartAggregationPeriodNameMin1();
        if (ChartAggregationPeriodEnum.MIN5.equals(cape)) return stringProvider.getChartAggregationPeriodNameMin5();
        if (ChartAggregationPeriodEnum.MIN10.equals(cape)) return stringProvider.getChartAggregationPeriodNameMin10();
        if (ChartAggregationPeriodEnum.MIN15.equals(cape)) return stringProvider.getChartAggregationPeriodNameMin15();
        if (ChartAggregationPeriodEnum.MIN30.equals(cape)) return stringProvider.getChartAggregationPeriodNameMin30();
        if (ChartAggregationPeriodEnum.DAY.equals(cape)) return stringProvider.getChartAggregationPeriodNameDay();
        if (ChartAggregationPeriodEnum.WEEK.equals(cape)) return stringProvider.getChartAggregationPeriodNameWeek();
        if (ChartAggregationPeriodEnum.MONTH.equals(cape)) return stringProvider.getChartAggregationPeriodNameMonth();
        if (ChartAggregationPeriodEnum.HOUR1.equals(cape)) return stringProvider.getChartAggregationPeriodNameHour1();
        if (ChartAggregationPeriodEnum.HOUR2.equals(cape)) return stringProvider.getChartAggregationPeriodNameHour2();
        if (ChartAggregationPeriodEnum.HOUR4.equals(cape)) return stringProvider.getChartAggregationPeriodNameHour4();
        if (ChartAggregationPeriodEnum.HOUR6.equals(cape)) return stringProvider.getChartAggregationPeriodNameHour6();
        if (ChartAggregationPeriodEnum.HOUR8.equals(cape)) return stringProvider.getChartAggregationPeriodNameHour8();
        return cape.name();
    }

    // Range units: 1 = minute, 2 = day, 3 = month, 5 = year
    public static String toFullString(ChartRangeEnum cre, ChartParamsStringProvider stringProvider) {
        String name = null;
        int count = cre.getCount();
        switch (cre.getUnit()) {
            case 1:
                name = "Minute";
                break;
            case 2:
                // Day counts divisible by 7 read as weeks: 7 gives "Week" and 14 gives "2 Weeks".
                if (count % 7 == 0) {
                    return count == 7 ? "Week" : count / 7 + " Weeks";
                } else {
                    name = "Day";
                }
                break;
            case 3:
                name = "Month";
                break;
            case 5:
                name = "Year";
                break;
            default:
                // Units outside the switch give fixed words for TODAY and YTD. Any other constant
                // leaves name null and falls back to its enum name.
                if (cre.equals(ChartRangeEnum.TODAY)) return "Today";
                if (cre.equals(ChartRangeEnum.YTD)) return "Year-to-date";
        }
        // The plural suffix applies only to counts above one: unit 3 with count 6 gives "6
        // Months", and count 1 gives "1 Month".
        String suffix = (count > 1) ? "s" : "";
        return name == null ? cre.name() : count + " " + name + suffix;
    }

    public static String toString(ChartRangeEnum cre, ChartParamsStringProvider stringProvider) {
        String name = null;
        int count = cre.getCount();
        switch (cre.getUnit()) {
            case 1:
                name = stringProvider.getMinuteName();
                break;
            case 2:
                // Short labels join the count and unit with no space. Day counts divisible by 7
                // become weeks, so 14 days gives "2" plus the week name, and 7 days gives "1" plus
                // it, unlike the full form's bare "Week".
                if (count % 7 == 0) {
                    return count / 7 + stringProvider.getWeekName();
                }
                // Day counts that are not whole weeks use the literal "d" rather than a provider
                // string, so 5 days gives "5d".
                name = "d";
                break;
            case 3:
                name = stringProvider.getMonthName();
                break;
            case 5:
                name = stringProvider.getYearName();
                break;
            default:
                if (cre.equals(ChartRangeEnum.TODAY)) return stringProvider.getTodayName();
                if (cre.equals(ChartRangeEnum.YTD)) return stringProvider.getYTDName();
        }
        return name == null ? cre.name() : count + name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChartParamsPair)) {
            return false;
        }

        ChartParamsPair chartParamsPair = (ChartParamsPair) o;

        // Compares only the range and period. A null field in this pair throws
        // NullPointerException.
        if (!chartRange.equals(chartParamsPair.chartRange)) {
            return false;
        }
        if (!candlePeriod.equals(chartParamsPair.candlePeriod)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal pairs get equal hash codes, as
        // hash-based collections require.
        int result = candlePeriod.hashCode();
        result = 31 * result + chartRange.hashCode();
        return result;
    }
}
