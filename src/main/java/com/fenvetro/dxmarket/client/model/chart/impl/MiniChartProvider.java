/*
 * Supplies a mini chart's data from a chart and a quote set by the owner, with a fixed HOUR6
 * aggregation period and a default time zone holder. Both setters must run before the chart or
 * quote getters are used.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneHolder;
import com.fenvetro.mobtr.api.LongDecimal;

public class MiniChartProvider implements ChartProvider {

    private ChartTO chart;
    private QuoteTO quote;
    private TimeZoneHolder timeZoneHolder = new TimeZoneHolder();

    @Override
    public ChartAggregationPeriodEnum getAggregationPeriod() {
        return ChartAggregationPeriodEnum.HOUR6;
    }

    @Override
    public ChartTO getChart() {
        return chart;
    }

    @Override
    public int getInstrumentPrecision() {
        // Precision comes from the bid value of the quote.
        return LongDecimal.getPrecision(quote.getBid());
    }

    @Override
    public double getLast() {
        return LongDecimal.toDouble(quote.getLast());
    }

    @Override
    public int getLastDirection() {
        return quote.getLastDirection();
    }

    @Override
    public TimeZoneHolder getTimeZoneHolder() {
        return timeZoneHolder;
    }

    public void setChart(ChartTO chart) {
        this.chart = chart;
    }

    public void setQuote(QuoteTO quote) {
        this.quote = quote;
    }
}
