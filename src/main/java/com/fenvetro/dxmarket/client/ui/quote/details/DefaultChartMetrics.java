/*
 * Supplies chart colors, strings, sizes and flags through the ChartMetrics interface. The
 * constructor reads them once from the Context's resources and caches them in final fields. Nearly
 * every getter returns its cached value; getColorVolumeHead and getValueLabelsVerticalAlignment
 * return constants instead. An existing instance therefore never sees later resource or
 * configuration changes. The current-rate description is the only value that can change after
 * construction, through setCurrentRateDescription. Pixel sizes come either from dimension
 * resources or from fixed dip counts converted with the display density.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.ChartPalette;
import com.fenvetro.dxmarket.client.model.chart.impl.DefaultRectangleChartPalette;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.ralmetro.android.R;

public class DefaultChartMetrics implements ChartMetrics {

    /**
     * Direction colors returned by getColorRed, getColorGreen and getColorNeutral, each read once
     * from a color resource in the constructor.
     */
    private final int             colorRed;
    private final int             colorGreen;
    private final int             colorNeutral;
    private final int             colorVolumeTop;
    private final int             colorVolumeBottom;
    private final int             colorAreaFill;
    private final int             colorBackground;

    private final int             colorLabelsBackground;
    private final int             colorAxis;
    private final int             colorAxisFont;
    private final int             colorFrame;

    private final int             colorNoChart;
    private final String          stringNoChart;
    private final String          stringLoading;

    /**
     * Created during field initialization, before the constructor body runs. getPalette returns
     * this same instance on every call, so all callers share one palette object.
     */
    private final ChartPalette    palette = new DefaultRectangleChartPalette();

    /**
     * Fields prefixed with p back the getPortfolio getters. Red maps to Down and green to Up:
     * pRedColor is returned by getPortfolioDirectionDownColor and pBgRedColor by
     * getPortfolioBubbleBackgroundDownColor.
     */
    private final int             pGreenColor;
    private final int             pRedColor;
    private final int             pContourColor;
    private final int             pShadowColor;
    private final int             pBgGreenColor;
    private final int             pBgRedColor;
    private final int             pBgMixColor;
    private final int             pFontColor;
    /**
     * Comes from getDimensionPixelSize, which rounds the dimension to whole pixels and keeps any
     * non-zero size at least one pixel.
     */
    private final int             pGapPixels;

    private final int             pointRadius;

    private final int             colorLast;

    /**
     * Candle widths in pixels: default and minimum are both 1 dp and the maximum is 50 dp, each
     * converted by UIUtils.dipToIntPixels.
     */
    private final int             defWidth;
    private final int             minWidth;
    private final int             maxWidth;

    private final int             currentRateBackground;
    private final int             currentRateFont;
    private final int             currentRatePadding;
    private final int             currentRateLineWidth;
    private final int             currentRateDescriptionOffset;
    private final int             currentRateValueOffset;
    private final boolean         currentRateLineDashed;
    private final boolean         currentRateLineShowLabel;

    /**
     * Not final, unlike the other fields, because setCurrentRateDescription replaces it. It starts
     * as the string resource loaded in the constructor.
     */
    private String                currentRateDescription;

    /**
     * Silences the deprecation of the single-argument Resources.getColor, which takes no theme.
     * The colors here therefore come from resources alone, not from any theme.
     */
    @SuppressWarnings("deprecation")
    public DefaultChartMetrics(Context context) {
        colorRed = context.getResources().getColor(R.color.Z);
        colorGreen = context.getResources().getColor(R.color.M);
        colorNeutral = context.getResources().getColor(R.color.P);

        colorVolumeTop = context.getResources().getColor(R.color.b0);
        colorVolumeBottom = context.getResources().getColor(R.color.a0);

        colorAreaFill = context.getResources().getColor(R.color.F);
        colorBackground = context.getResources().getColor(R.color.I);

        colorLabelsBackground = context.getResources().getColor(R.color.N);
        colorAxis = context.getResources().getColor(R.color.G);
        colorAxisFont = context.getResources().getColor(R.color.H);
        colorFrame = context.getResources().getColor(R.color.L);

        colorNoChart = context.getResources().getColor(R.color.Q);
        stringNoChart = context.getResources().getString(R.string.cM);
        stringLoading = context.getResources().getString(R.string.kF);

        pGreenColor = context.getResources().getColor(R.color.T);
        pRedColor = context.getResources().getColor(R.color.W);
        pContourColor = context.getResources().getColor(R.color.R);
        pShadowColor = context.getResources().getColor(R.color.Y);
        pBgGreenColor = context.getResources().getColor(R.color.U);
        pBgRedColor = context.getResources().getColor(R.color.X);
        pBgMixColor = context.getResources().getColor(R.color.V);
        pFontColor = context.getResources().getColor(R.color.S);

        pGapPixels = context.getResources().getDimensionPixelSize(R.dimen.l);
        // applyDimension returns a float that the int cast truncates. At density 1.5, 7 dp is 10.5
        // and is stored as 10; at density 2.0 it is 14.
        pointRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, context.getResources().getDisplayMetrics());

        colorLast = context.getResources().getColor(R.color.O);

        // Default and minimum widths are equal, so the starting candle width is also the narrowest
        // one allowed.
        defWidth = UIUtils.dipToIntPixels(context, 1);
        minWidth = UIUtils.dipToIntPixels(context, 1);
        maxWidth = UIUtils.dipToIntPixels(context, 50);

        currentRateBackground = context.getResources().getColor(R.color.J);
        currentRateFont = context.getResources().getColor(R.color.K);
        currentRateDescription = context.getString(R.string.U9);

        currentRatePadding = context.getResources().getDimensionPixelSize(R.dimen.j);
        currentRateLineWidth = context.getResources().getDimensionPixelSize(R.dimen.i);
        currentRateDescriptionOffset = context.getResources().getDimensionPixelSize(R.dimen.h);
        currentRateValueOffset = context.getResources().getDimensionPixelSize(R.dimen.k);

        // Both booleans are fixed for the life of this object, since nothing reassigns them after
        // construction.
        currentRateLineDashed = context.getResources().getBoolean(R.bool.a);
        currentRateLineShowLabel = context.getResources().getBoolean(R.bool.b);
    }

    @Override
    public int getColorAreaFill() {
        return colorAreaFill;
    }

    @Override
    public int getColorAxis() {
        return colorAxis;
    }

    @Override
    public int getColorAxisFont() {
        return colorAxisFont;
    }

    @Override
    public int getColorBackground() {
        return colorBackground;
    }

    @Override
    public int getColorCurrentRateBackground() {
        return currentRateBackground;
    }

    @Override
    public int getColorCurrentRateFont() {
        return currentRateFont;
    }

    @Override
    public int getColorFrame() {
        return colorFrame;
    }

    @Override
    public int getColorGreen() {
        return colorGreen;
    }

    @Override
    public int getColorLabelsBackground() {
        return colorLabelsBackground;
    }

    @Override
    public int getColorLast() {
        return colorLast;
    }

    @Override
    public int getColorNeutral() {
        return colorNeutral;
    }

    @Override
    public int getColorNoChart() {
        return colorNoChart;
    }

    @Override
    public int getColorRed() {
        return colorRed;
    }

    @Override
    public int getColorVolumeBottom() {
        return colorVolumeBottom;
    }

    /**
     * Always white, with no resource lookup, so this color cannot be changed through resources.
     */
    @Override
    public int getColorVolumeHead() {
        return Color.WHITE;
    }

    @Override
    public int getColorVolumeTop() {
        return colorVolumeTop;
    }

    @Override
    public String getCurrentRateDescription() {
        return currentRateDescription;
    }

    @Override
    public int getCurrentRateDescriptionOffset() {
        return currentRateDescriptionOffset;
    }

    @Override
    public int getCurrentRateLineWidth() {
        return currentRateLineWidth;
    }

    @Override
    public int getCurrentRatePadding() {
        return currentRatePadding;
    }

    @Override
    public int getCurrentRateValueOffset() {
        return currentRateValueOffset;
    }

    @Override
    public int getDefaultCandleWidth() {
        return defWidth;
    }

    @Override
    public int getMaximumCandleWidth() {
        return maxWidth;
    }

    @Override
    public int getMinimumCandleWidth() {
        return minWidth;
    }

    @Override
    public ChartPalette getPalette() {
        return palette;
    }

    @Override
    public int getPointRadius() {
        return pointRadius;
    }

    @Override
    public int getPortfolioBubbleBackgroundDownColor() {
        return pBgRedColor;
    }

    @Override
    public int getPortfolioBubbleBackgroundMixColor() {
        return pBgMixColor;
    }

    @Override
    public int getPortfolioBubbleBackgroundUpColor() {
        return pBgGreenColor;
    }

    @Override
    public int getPortfolioBubbleContourColor() {
        return pContourColor;
    }

    @Override
    public int getPortfolioBubbleGapPixels() {
        return pGapPixels;
    }

    @Override
    public int getPortfolioBubbleShadowColor() {
        return pShadowColor;
    }

    @Override
    public int getPortfolioDirectionDownColor() {
        return pRedColor;
    }

    @Override
    public int getPortfolioDirectionUpColor() {
        return pGreenColor;
    }

    @Override
    public int getPortfolioFontColor() {
        return pFontColor;
    }

    @Override
    public String getStringLoading() {
        return stringLoading;
    }

    @Override
    public String getStringNoChart() {
        return stringNoChart;
    }

    /**
     * Constant 2 with no resource behind it; only an override can change it.
     */
    @Override
    public int getValueLabelsVerticalAlignment() {
        return 2;
    }

    @Override
    public boolean isCurrentRateLineDashed() {
        return currentRateLineDashed;
    }

    @Override
    public boolean isCurrentRateLineShowLabel() {
        return currentRateLineShowLabel;
    }

    /**
     * Replaces the cached text, and later getCurrentRateDescription calls return it. A null
     * argument is stored as given.
     */
    @Override
    public void setCurrentRateDescription(String currentRateDescription) {
        this.currentRateDescription = currentRateDescription;
    }
}
