/*
 * Supplies the names for chart ranges and aggregation periods, so the chart model gets its text
 * from the caller rather than holding it. ChartSettingsUtils hands an instance to each default
 * favorite ChartParamsPair.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

public interface ChartParamsStringProvider {
    /**
     * Names for time units and for the Today and YTD cases.
     */
    String getMinuteName();
    String getTodayName();
    String getYTDName();
    String getWeekName();
    String getMonthName();
    String getYearName();

    /**
     * Short names, one per aggregation period from one minute up to a month; the full-name group
     * below follows the same list entry for entry.
     */
    String getChartAggregationPeriodNameMin1();
    String getChartAggregationPeriodNameMin5();
    String getChartAggregationPeriodNameMin10();
    String getChartAggregationPeriodNameMin15();
    String getChartAggregationPeriodNameMin30();
    String getChartAggregationPeriodNameHour1();
    String getChartAggregationPeriodNameHour2();
    String getChartAggregationPeriodNameHour4();
    String getChartAggregationPeriodNameHour6();
    String getChartAggregationPeriodNameHour8();
    String getChartAggregationPeriodNameDay();
    String getChartAggregationPeriodNameWeek();
    String getChartAggregationPeriodNameMonth();

    String getChartAggregationPeriodFullNameMin1();
    String getChartAggregationPeriodFullNameMin5();
    String getChartAggregationPeriodFullNameMin10();
    String getChartAggregationPeriodFullNameMin15();
    String getChartAggregationPeriodFullNameMin30();
    String getChartAggregationPeriodFullNameHour1();
    String getChartAggregationPeriodFullNameHour2();
    String getChartAggregationPeriodFullNameHour4();
    String getChartAggregationPeriodFullNameHour6();
    String getChartAggregationPeriodFullNameHour8();
    String getChartAggregationPeriodFullNameDay();
    String getChartAggregationPeriodFullNameWeek();
    String getChartAggregationPeriodFullNameMonth();
}
