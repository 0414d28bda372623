/*
 * Serves chart data from one SymbolDetailsResultTO that the owner replaces through
 * setSymbolDetailsResult. Prices, volumes, timestamps and studies come from the result's chart,
 * the aggregation from the result itself, and precision and last price from its quote, with
 * precision read from the ask value. Study wrappers are built lazily and cached per result.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.ChartStudyData;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneHolder;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Chart source holds already filtered data to
 * draw chart(with aggregation applied).
 *
 */
public class LiveObjectMultiChartSource implements ChartDataSource {

    /**
     * Starts as the EMPTY result, so reads made before the first set go to that object.
     */
    private SymbolDetailsResultTO result = SymbolDetailsResultTO.EMPTY;
    private TimeZoneHolder timeZoneHolder = new TimeZoneHolder();
    /**
     * Cache of study wrappers by index; it is only allocated in setSymbolDetailsResult, so
     * getStudyWithIndex needs that call first.
     */
    private ChartStudyData[] studyData;

    @Override
    public ChartAggregationPeriodEnum getAggregationPeriod() {
        return result.getAggregation();
    }

    @Override
    public double getClose(int i) {
        return result.getChart().getClosePrices().getDouble(i);
    }

    @Override
    public String getError() {
        return null;
    }

    @Override
    public double getHigh(int i) {
        return result.getChart().getHighPrices().getDouble(i);
    }

    @Override
    public InstrumentTO getInstrument() {
        return result.getChart().getInstrument();
    }

    @Override
    public int getInstrumentPrecision() {
        return LongDecimal.getPrecision(result.getQuote().getAsk());
    }

    @Override
    public double getLast() {
        return LongDecimal.toDouble(result.getQuote().getLast());
    }

    @Override
    public int getLastDirection() {
        return result.getQuote().getLastDirection();
    }

    @Override
    public double getLow(int i) {
        return result.getChart().getLowPrices().getDouble(i);
    }

    @Override
    public double getOpen(int i) {
        return result.getChart().getOpenPrices().getDouble(i);
    }

    @Override
    public int getStudyCount() {
        return result.getChart().getStudies().size();
    }

    @Override
    public ChartStudyData getStudyWithIndex(int i) {
        ChartStudyData cr = studyData[i];
        // The first request for an index builds the wrapper and stores it; later requests for that
        // index return the same object until a new result is set.
        if (cr == null) {
            cr = new ChartStudyDataImpl(result.getChart(),
                    (StudyTO) result.getChart().getStudies().get(i),
                    result.getChart().getStudyValuesAtStudy(i));
            studyData[i] = cr;
        }
        return cr;
    }

    @Override
    public TimeZoneHolder getTimeZoneHolder() {
        return timeZoneHolder;
    }

    @Override
    public int getTimestamp(int i) {
        // The millisecond offset is cast to int, then divided by 1000 and added, so 7200000 ms
        // adds 7200.
        return result.getChart().getTimestamps().getInt(i) + (int) timeZoneHolder.getMillisOffset() / 1000;
    }

    @Override
    public double getVolume(int i) {
        return result.getChart().getVolumes().getDouble(i);
    }

    public void setSymbolDetailsResult(SymbolDetailsResultTO result) {
        this.result = result;
        // A fresh array sized to the new chart's study count drops the wrappers built for the
        // previous result, which would still point at the old chart.
        this.studyData = new ChartStudyData[getStudyCount()];
    }

    @Override
    public int size() {
        return result.getChart().getDataLength();
    }
}
