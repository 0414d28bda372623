/*
 * Exposes a ChartProvider's chart as a ChartDataSource by forwarding each call. Price, volume,
 * timestamp, size and study reads all call provider.getChart() again, so a new chart set in the
 * provider is seen on the next read, with nothing cached here. Timestamps are shifted by the
 * provider's time zone offset.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.ChartStudyData;
import com.fenvetro.dxmarket.client.model.chart.TimeZoneHolder;

public class LiveObjectChartSource implements ChartDataSource {

    private ChartProvider provider;

    public LiveObjectChartSource(ChartProvider provider) {
        this.provider = provider;
    }

    @Override
    public ChartAggregationPeriodEnum getAggregationPeriod() {
        return provider.getAggregationPeriod();
    }

    @Override
    public double getClose(int i) {
        return provider.getChart().getClosePrices().getDouble(i);
    }

    @Override
    public String getError() {
        return null;
    }

    @Override
    public double getHigh(int i) {
        return provider.getChart().getHighPrices().getDouble(i);
    }

    @Override
    public InstrumentTO getInstrument() {
        return provider.getChart().getInstrument();
    }

    @Override
    public int getInstrumentPrecision() {
        return provider.getInstrumentPrecision();
    }

    @Override
    public double getLast() {
        return provider.getLast();
    }

    @Override
    public int getLastDirection() {
        return provider.getLastDirection();
    }

    @Override
    public double getLow(int i) {
        return provider.getChart().getLowPrices().getDouble(i);
    }

    @Override
    public double getOpen(int i) {
        return provider.getChart().getOpenPrices().getDouble(i);
    }

    @Override
    public int getStudyCount() {
        // Study count and study wrappers come from the same chart, so valid indices for
        // getStudyWithIndex run from 0 to this count minus one.
        return provider.getChart().getStudies().size();
    }

    @Override
    public ChartStudyData getStudyWithIndex(int i) {
        // A new wrapper is built on every call, each bundling the chart, the study at index i and
        // that study's values.
        return new ChartStudyDataImpl(provider.getChart(),
                (StudyTO) provider.getChart().getStudies().get(i),
                provider.getChart().getStudyValuesAtStudy(i));
    }

    @Override
    public TimeZoneHolder getTimeZoneHolder() {
        return provider.getTimeZoneHolder();
    }

    @Override
    public int getTimestamp(int i) {
        // Adds the time zone offset in seconds: an offset of 3600000 ms adds 3600 to the stored
        // timestamp.
        return provider.getChart().getTimestamps().getInt(i) + (int) (provider.getTimeZoneHolder().getMillisOffset() / 1000);
    }

    @Override
    public double getVolume(int i) {
        return provider.getChart().getVolumes().getDouble(i);
    }

    @Override
    public int size() {
        return provider.getChart().getDataLength();
    }
}
