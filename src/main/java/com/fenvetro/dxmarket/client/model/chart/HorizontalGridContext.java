/*
 * A mutable set of inputs for drawing one horizontal price grid: value range, metrics, data
 * source, drawer, grid size and offsets. Callers fill it through the setters before a draw, and
 * ChartCoreExtention.drawCurrentRate reads it back. It also owns one GridDrawResult that is reused
 * across draws, and it formats axis values with getLabelText.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.mobtr.api.Decimal;

public class HorizontalGridContext {

    /**
     * drawCurrentRate dereferences this without a null check, so it must be set before that call.
     */
    private ValueRange range;

    private boolean useInstrumentPrecision;

    private ChartMetrics metrics;
    private ChartDataSource source;
    private int gridHeight;
    private int gridWidth;
    private int gridOffset;
    private int candleWidth;
    private int labelAreaWidth;
    private ChartGraphics drawer;

    /**
     * Added to the y that the range computes, moving grid content down from the surface top.
     */
    private int topOffset;
    private int bottomOffset;

    private boolean drawLabels;

    /**
     * A single result kept for the life of this context; its arrays keep their contents between
     * draws.
     */
    private final GridDrawResult drawResult = new GridDrawResult();

    public HorizontalGridContext() {
    }

    public int getBottomOffset() {
        return bottomOffset;
    }

    public int getCandleWidth() {
        return candleWidth;
    }

    public GridDrawResult getDrawResult() {
        return drawResult;
    }

    public ChartGraphics getDrawer() {
        return drawer;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public int getGridOffset() {
        return gridOffset;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public int getLabelAreaWidth() {
        return labelAreaWidth;
    }

    /**
     * With instrument precision, the source's precision is passed as both composition arguments;
     * for example, a precision of 5 gives compose(value, 5, 5). Without it, the fixed pair 2 and 4
     * is used. The source is only read in the instrument-precision case, so it must be set then.
     */
    public String getLabelText(double value) {
        int precision;
        if (useInstrumentPrecision) {
            precision = source.getInstrumentPrecision();
        } else {
            precision = 2;
        }

        int outputPrecision = useInstrumentPrecision ? precision : 4;
        return Decimal.toString(Decimal.compose(value, precision, outputPrecision));
    }

    public ChartMetrics getMetrics() {
        return metrics;
    }

    public ValueRange getRange() {
        return range;
    }

    public ChartDataSource getSource() {
        return source;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public boolean isUseInstrumentPrecision() {
        return useInstrumentPrecision;
    }

    public void setBottomOffset(int value) {
        bottomOffset = value;
    }

    public void setCandleWidth(int width) {
        candleWidth = width;
    }

    public void setDrawLabels(boolean value) {
        drawLabels = value;
    }

    public void setDrawer(ChartGraphics value) {
        drawer = value;
    }

    public void setGridHeight(int height) {
        gridHeight = height;
    }

    public void setGridOffset(int offset) {
        gridOffset = offset;
    }

    public void setGridWidth(int width) {
        gridWidth = width;
    }

    public void setLabelAreaWidth(int width) {
        labelAreaWidth = width;
    }

    public void setMetrics(ChartMetrics value) {
        metrics = value;
    }

    public void setRange(ValueRange value) {
        range = value;
    }

    public void setSource(ChartDataSource value) {
        source = value;
    }

    public void setTopOffset(int value) {
        topOffset = value;
    }

    public void setUseInstrumentPrecision(boolean value) {
        useInstrumentPrecision = value;
    }
}
