/*
 * Extends DefaultChartMetrics so that several colors and sizes are looked up on every call instead
 * of being cached. Colors are resolved through CosmosUtils.resolveIntResourceFromAttr with theme
 * attributes of the stored Context, and sizes are read from dimension resources. The current-rate
 * background color follows the net change last passed to onPriceGridChanged.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.chart.ChartCore;
import com.fenvetro.dxmarket.client.ui.quote.details.DefaultChartMetrics;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.ralmetro.android.R;

public class ChartMetrics extends DefaultChartMetrics{

    private final Context context;
    private ChartCore.CurrentRateData currentRateData;
    /**
     * Starts at 0, so until onPriceGridChanged runs, the current-rate background is computed for a
     * zero net change.
     */
    private long currentRateNetChange = 0;

    public ChartMetrics(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getColorAxis() {
        return CosmosUtils.resolveIntResourceFromAttr(context, R.attr.x);
    }

    @Override
    public int getColorAxisFont() {
        return CosmosUtils.resolveIntResourceFromAttr(context, R.attr.y);
    }

    @Override
    public int getColorBackground() {
        // getColorLabelsBackground resolves this same attribute, so both methods always return the
        // same color.
        return CosmosUtils.resolveIntResourceFromAttr(context, R.attr.z);
    }

    @Override
    public int getColorCurrentRateBackground() {
        return PositionUtils.newFplColorV2(context, currentRateNetChange);
    }

    @Override
    public int getColorGreen() {
        return CosmosUtils.resolveIntResourceFromAttr(context, R.attr.A);
    }

    @Override
    public int getColorLabelsBackground() {
        return CosmosUtils.resolveIntResourceFromAttr(context, R.attr.z);
    }

    @Override
    public int getColorRed() {
        return CosmosUtils.resolveIntResourceFromAttr(context, R.attr.B);
    }

    @Override
    public int getCurrentRatePadding() {
        // getDimension returns a float that the cast truncates, whereas the parent's
        // getDimensionPixelSize rounds. A 10.7 px dimension becomes 10 here.
        return (int) context.getResources().getDimension(R.dimen.p);
    }

    @Override
    public int getDefaultCandleWidth() {
        return (int) context.getResources().getDimension(R.dimen.q);
    }

    @Override
    public int getMaximumCandleWidth() {
        return (int) context.getResources().getDimension(R.dimen.O);
    }

    @Override
    public int getMinimumCandleWidth() {
        return (int) context.getResources().getDimension(R.dimen.P);
    }

    /**
     * The stored net change feeds getColorCurrentRateBackground on its next call.
     */
    public void onPriceGridChanged(ChartCore.CurrentRateData currentRateData, long netChange) {
        this.currentRateData = currentRateData;
        this.currentRateNetChange = netChange;
    }
}
