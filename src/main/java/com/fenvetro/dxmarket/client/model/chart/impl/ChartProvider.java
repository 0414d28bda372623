package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneHolder;

/**
 * Provides info about instrument, including
 * instrument precision, aggregation period, chart array to draw.
 *
 */
public interface ChartProvider {
    /**
     * Returns currently selected aggregation period.
     *
     * @return aggregation period
     */
    ChartAggregationPeriodEnum getAggregationPeriod();

    /**
     * Returns currently active chart.
     *
     * @return chart
     */
    ChartTO getChart();

    /**
     * Returns decimal precision of current instrument.
     *
     * @return decimal precision
     */
    int getInstrumentPrecision();

    /**
     * Last price as a double; MiniChartProvider reads it from the quote's last field.
     */
    double getLast();

    /**
     * Direction of the last price change, passed through from the quote as an int.
     */
    int getLastDirection();

    /**
     * @return TimeZoneHolder for current timezone
     */
    TimeZoneHolder getTimeZoneHolder();
}
