/*
 * A read-only view of chart settings that ChartParams implements. Consumers can read the
 * instrument, period, range, display toggles, scroll position, candle width and data state, while
 * every change and notification goes through the ChartParams setters.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.InstrumentTO;

public interface ChartParamsProvider {

    boolean isZoomToFit();

    int getCandleType();

    boolean isShowPortfolio();

    boolean isFullscreen();

    boolean isCompactMode();

    boolean isShowIndicators();

    int getViewMode();

    boolean isShowTips();

    InstrumentTO getInstrument();

    ChartRangeEnum getRange();

    ChartAggregationPeriodEnum getPeriod();

    boolean isShowLegend();

    ChartParamsPair getCurrentPair();

    int getDataState();

    boolean isFollowNewData();

    int getLastVisibleCandle();

    int getCandleWidth();

    boolean isAutoscaleMode();

    boolean isTouchesForbidden();
}
