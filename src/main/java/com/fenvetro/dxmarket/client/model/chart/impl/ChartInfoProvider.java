package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartTO;

/**
 * Provides info about instrument, including
 * instrument id, aggregation period.
 *
 */
public interface ChartInfoProvider {
    /**
     * Returns currently selected aggregation period.
     *
     * @return aggregation period
     */
    ChartAggregationPeriodEnum getAggregationPeriod(String path);

    /**
     * Returns currently active chart.
     *
     * @return chart
     */
    ChartTO getChart(String path);

    /**
     * Returns decimal precision of current instrument.
     *
     * @return decimal precision
     */
    int getInstrumentPrecision(String path);

    /**
     * Last price for the chart identified by path, as a double.
     */
    double getLast(String path);

    /**
     * Direction of the last price change for the chart identified by path, passed through as an
     * int.
     */
    int getLastDirection(String path);
}
