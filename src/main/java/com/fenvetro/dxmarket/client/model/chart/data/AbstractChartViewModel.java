/*
 * Applies chart gestures (scrolling, zooming, double tap) to a shared ChartParams, using the data
 * source's candle count as the position of the newest candle.
 */
package com.fenvetro.dxmarket.client.model.chart.data;

import com.fenvetro.dxmarket.client.model.chart.ChartDataSource;
import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;

public abstract class AbstractChartViewModel implements ChartViewModel {
    private final ChartParams params;
    private final ChartDataSource chartDataSource;

    public AbstractChartViewModel(ChartParams params, ChartDataSource chartDataSource) {
        this.params = params;
        this.chartDataSource = chartDataSource;
    }

    protected ChartDataSource getDataSource() {
        return chartDataSource;
    }

    private int getLastCandle() {
        return chartDataSource.size();
    }

    @Override
    public void lastVisibleCandleUpdated(int i) {
        // The follow flag is set first because setLastVisibleCandle replaces the index with
        // Integer.MAX_VALUE while following, so scrolling to size() pins the view to new data.
        params.setFollowNewData(i == getLastCandle());
        params.setLastVisibleCandle(i);
    }

    @Override
    public int checkCandleWidth(int i, ChartMetrics metrics, int width, boolean fromZoom) {
        int count = chartDataSource.size();
        if (count == 0) {
            return metrics.getDefaultCandleWidth();
        }
        if (fromZoom || !params.isAutoscaleMode()) {
            params.setAutoscaleMode(false);
        } else {
            // Autoscale fits every candle into the width; for example, width 600 and 40 candles
            // give ceil(15.0) = 15, raised to the default width if that is larger.
            i = (int) Math.max(Math.ceil((double) width / count), metrics.getDefaultCandleWidth());
        }
        i = Math.min(Math.max(i, metrics.getMinimumCandleWidth()), metrics.getMaximumCandleWidth());
        params.setCandleWidth(i);
        return i;
    }

    public void onDoubleTap() {
        if (params.getViewMode() == ChartParams.VIEWMODE_STANDALONE) {
            // In standalone mode a double tap jumps to the newest candle and resumes following. In
            // other modes it toggles compact mode.
            lastVisibleCandleUpdated(getLastCandle());
        } else {
            params.setCompactMode(!params.isCompactMode());
        }
    }
}
