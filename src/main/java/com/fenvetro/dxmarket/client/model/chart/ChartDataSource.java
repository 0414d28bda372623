/*
 * Gives read-only, index-based access to chart bars: timestamp, open, high, low, close and volume.
 * It also exposes the last price and its direction, an error text, instrument details, the
 * aggregation period, the time zone and the attached studies. DrawChartContext walks indices 0 to
 * size()-1.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;

public interface ChartDataSource {

    /**
     * Direction codes for the value getLastDirection returns.
     */
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_DOWN = -1;
    public static final int DIRECTION_UP = 1;


    int size();

    int getTimestamp(int index);

    double getOpen(int index);

    double getHigh(int index);

    double getLow(int index);

    double getClose(int index);

    double getVolume(int index);

    double getLast();

    int getLastDirection();

    String getError();

    InstrumentTO getInstrument();

    int getInstrumentPrecision();

    ChartAggregationPeriodEnum getAggregationPeriod();

    TimeZoneHolder getTimeZoneHolder();

    int getStudyCount();

    ChartStudyData getStudyWithIndex(int index);

}
