/*
 * Supplies color ints, sizes and strings that control how a chart looks. The current-rate settings
 * are read by ChartCoreExtention. The value offset is added to the grid width to place the bubble.
 * The description offset is the x of the description box. The line width becomes that box's border
 * thickness. The background color fills the bubble, the line and the box border, and the font
 * color is used for bubble text.
 */
package com.fenvetro.dxmarket.client.model.chart;

public interface ChartMetrics {
    /**
     * Chart style codes.
     */
    public static final int TYPE_BAR = 0;
    public static final int TYPE_CANDLE = 1;
    public static final int TYPE_LINE = 2;
    public static final int TYPE_AREA = 3;

    /**
     * Codes for getValueLabelsVerticalAlignment.
     */
    public static final int VERTICAL_ALIGN_CENTER = 1;
    public static final int VERTICAL_ALIGN_TOP = 2;

    int getColorBackground();

    int getColorAxis();

    int getColorAxisFont();

    int getColorLabelsBackground();

    // colors for up direction
    int getColorGreen();

    // colors for down direction
    int getColorRed();

    int getColorLast();

    int getColorNeutral();

    int getColorFrame();

    int getColorNoChart();

    int getColorAreaFill();

    int getColorVolumeHead();

    int getColorVolumeTop();

    int getColorVolumeBottom();

    int getPointRadius();

    int getMinimumCandleWidth();

    int getMaximumCandleWidth();

    int getDefaultCandleWidth();

    com.fenvetro.dxmarket.client.model.chart.ChartPalette getPalette();

    /**
     * Checked with isEmpty when the label is enabled, so it must not be null then.
     */
    String getCurrentRateDescription();

    void setCurrentRateDescription(String value);

    int getCurrentRatePadding();

    /**
     * Used as the border thickness of the description box, not as the stroke width of the rate
     * line.
     */
    int getCurrentRateLineWidth();

    int getCurrentRateValueOffset();

    boolean isCurrentRateLineDashed();

    int getCurrentRateDescriptionOffset();

    boolean isCurrentRateLineShowLabel();

    int getColorCurrentRateBackground();

    int getColorCurrentRateFont();

    String getStringLoading();

    String getStringNoChart();

    int getValueLabelsVerticalAlignment();

    int getPortfolioDirectionUpColor();

    int getPortfolioDirectionDownColor();

    int getPortfolioBubbleBackgroundUpColor();

    int getPortfolioBubbleBackgroundDownColor();

    int getPortfolioBubbleBackgroundMixColor();

    int getPortfolioFontColor();

    int getPortfolioBubbleContourColor();

    int getPortfolioBubbleGapPixels();

    int getPortfolioBubbleShadowColor();
}
