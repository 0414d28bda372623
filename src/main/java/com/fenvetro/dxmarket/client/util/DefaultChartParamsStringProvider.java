/*
 * Supplies chart labels: a full name and a short name for each aggregation period from one minute
 * to one month, plus single labels for minute, month, today, week, YTD and year. Every getter
 * looks up its string through the stored Context each time it is called, with no caching, so the
 * text follows whatever configuration that context has at call time. The mapping of getter to
 * resource id is fixed, and changing an id changes the label on every chart that uses this
 * provider.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;
import com.ralmetro.android.R;

public class DefaultChartParamsStringProvider implements ChartParamsStringProvider {
    /**
     * This is the only state. Every getter depends on it, and as long as the provider is reachable
     * it keeps this context reachable too.
     */
    private final Context context;

    public DefaultChartParamsStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getChartAggregationPeriodFullNameDay() {
        return context.getString(R.string.W9);
    }

    @Override
    public String getChartAggregationPeriodFullNameHour1() {
        return context.getString(R.string.X9);
    }

    @Override
    public String getChartAggregationPeriodFullNameHour2() {
        return context.getString(R.string.Y9);
    }

    @Override
    public String getChartAggregationPeriodFullNameHour4() {
        return context.getString(R.string.Z9);
    }

    @Override
    public String getChartAggregationPeriodFullNameHour6() {
        return context.getString(R.string.aa);
    }

    @Override
    public String getChartAggregationPeriodFullNameHour8() {
        return context.getString(R.string.ba);
    }

    @Override
    public String getChartAggregationPeriodFullNameMin1() {
        return context.getString(R.string.ca);
    }

    @Override
    public String getChartAggregationPeriodFullNameMin10() {
        return context.getString(R.string.da);
    }

    @Override
    public String getChartAggregationPeriodFullNameMin15() {
        return context.getString(R.string.ea);
    }

    @Override
    public String getChartAggregationPeriodFullNameMin30() {
        return context.getString(R.string.fa);
    }

    @Override
    public String getChartAggregationPeriodFullNameMin5() {
        return context.getString(R.string.ga);
    }

    @Override
    public String getChartAggregationPeriodFullNameMonth() {
        return context.getString(R.string.ha);
    }

    @Override
    public String getChartAggregationPeriodFullNameWeek() {
        return context.getString(R.string.ia);
    }

    @Override
    public String getChartAggregationPeriodNameDay() {
        return context.getString(R.string.V9);
    }

    @Override
    public String getChartAggregationPeriodNameHour1() {
        return context.getString(R.string.ja);
    }

    @Override
    public String getChartAggregationPeriodNameHour2() {
        return context.getString(R.string.ka);
    }

    @Override
    public String getChartAggregationPeriodNameHour4() {
        return context.getString(R.string.la);
    }

    @Override
    public String getChartAggregationPeriodNameHour6() {
        return context.getString(R.string.ma);
    }

    @Override
    public String getChartAggregationPeriodNameHour8() {
        return context.getString(R.string.na);
    }

    @Override
    public String getChartAggregationPeriodNameMin1() {
        return context.getString(R.string.oa);
    }

    @Override
    public String getChartAggregationPeriodNameMin10() {
        return context.getString(R.string.pa);
    }

    @Override
    public String getChartAggregationPeriodNameMin15() {
        return context.getString(R.string.qa);
    }

    @Override
    public String getChartAggregationPeriodNameMin30() {
        return context.getString(R.string.ra);
    }

    @Override
    public String getChartAggregationPeriodNameMin5() {
        return context.getString(R.string.sa);
    }

    @Override
    public String getChartAggregationPeriodNameMonth() {
        return context.getString(R.string.ta);
    }

    @Override
    public String getChartAggregationPeriodNameWeek() {
        return context.getString(R.string.ua);
    }

    @Override
    public String getMinuteName() {
        return context.getString(R.string.va);
    }

    @Override
    public String getMonthName() {
        return context.getString(R.string.wa);
    }

    @Override
    public String getTodayName() {
        return context.getString(R.string.xa);
    }

    @Override
    public String getWeekName() {
        return context.getString(R.string.ya);
    }

    @Override
    public String getYTDName() {
        return context.getString(R.string.Aa);
    }

    @Override
    public String getYearName() {
        return context.getString(R.string.za);
    }
}
